package app.numpad;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.input.VisualTransformation;

import app.ui.lambda.ActionLambda;
import app.ui.lambda.Lambda2;

import app.lang.Unit;

/**
 * Composable body of a text field that shows text and reports edits to onValueChange. Its
 * decoration content is a DotRowContent over the same modifier and text.
 */
public final class PlainTextFieldContent implements Lambda2 {
   public final Modifier modifier;

   public final String text;

   public final ActionLambda onValueChange;

   public PlainTextFieldContent(Modifier modifier, String text, ActionLambda onValueChange) {
      this.modifier = modifier;
      this.text = text;
      this.onValueChange = onValueChange;
   }

   public final void invoke(Composer composer, int it) {
      if ((it & 11) != 2 || !composer.i()) {
         KeyboardOptions defaults = KeyboardOptions.h;
         int imeAction = defaults.d;
         PlatformImeOptions platformImeOptions = defaults.e;
         int capitalization = defaults.a;
         Boolean autoCorrect = defaults.b;
         // Default options with keyboard type 3
         KeyboardOptions keyboardOptions = new KeyboardOptions(capitalization, autoCorrect, 3, imeAction, platformImeOptions, null, null);
         long cursorColor = Color.k;
         SolidColor cursorBrush = new SolidColor(cursorColor);
         VisualTransformation visualTransformation = VisualTransformation.Companion.a;
         // The modifier is used twice: once sized for the field itself, and once unchanged inside
         // the DotRowContent.
         Modifier baseModifier = this.modifier;
         String value = this.text;
         // The decoration receives the same text as the field's value, so the two always show one
         // string.
         ComposableLambdaImpl singleLine = ComposableLambdaKt.c(-1512906062, new DotRowContent(this.modifier, this.text), composer);
         BasicTextFieldKt.b(
            value,
            this.onValueChange,
            SizeKt.f(baseModifier, 1.0F),
            false,
            true,
            null,
            keyboardOptions,
            null,
            false,
            0,
            0,
            visualTransformation,
            null,
            null,
            cursorBrush,
            singleLine,
            composer,
            24576,
            221232,
            14248
         );
      } else {
         composer.D();
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bridge for Lambda2. composer must be a Composer and changed a Number, or the casts throw
      // ClassCastException.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
