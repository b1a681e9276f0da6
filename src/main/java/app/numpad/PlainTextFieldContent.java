/*
 * Composable content that shows a full-width BasicTextField for the given text and reports edits
 * through onValueChange, with a DotRowContent drawn as its decoration. Each recomposition rebuilds
 * the keyboard options from the library defaults. It also creates a DotRowContent for the current
 * modifier and text, which the remembered decoration lambda calls with the inner field. The typed
 * invoke does the work, and the Object overload adapts it to Function2.
 */
package app.numpad;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class PlainTextFieldContent implements Function2 {
   /**
    * Used twice: fillMaxWidth is applied to it for the text field, and it is handed unchanged to
    * DotRowContent.
    */
   public final Modifier modifier;

   public final String text;

   /**
    * Receives each edited string from BasicTextField. This class keeps no copy, so text here
    * changes only when a new instance is built.
    */
   public final Function1 onValueChange;

   public PlainTextFieldContent(Modifier modifier, String text, Function1 onValueChange) {
      this.modifier = modifier;
      this.text = text;
      this.onValueChange = onValueChange;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips to the group end when the change flags mark nothing changed and the composer is
      // skipping.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // Capitalization, autocorrect, IME action and platform options are read from the
         // defaults, so the new KeyboardOptions matches them except for the keyboard type.
         KeyboardOptions defaults = KeyboardOptions.Companion.getDefault();
         int imeAction = ComposeInterop.imeAction(defaults);
         PlatformImeOptions platformImeOptions = defaults.getPlatformImeOptions();
         int capitalization = ComposeInterop.capitalization(defaults);
         Boolean autoCorrect = defaults.getAutoCorrectEnabled();
         // Default options with keyboard type 3
         KeyboardOptions keyboardOptions = ComposeInterop.keyboardOptions(capitalization, autoCorrect, 3, imeAction, platformImeOptions, null, null);
         long cursorColor = ColorKt.Color(0xFF00FFFFL);
         SolidColor cursorBrush = ComposeInterop.solidColor(cursorColor);
         VisualTransformation visualTransformation = VisualTransformation.Companion.getNone();
         Modifier baseModifier = this.modifier;
         String value = this.text;
         DotRowContent dotRow = new DotRowContent(this.modifier, this.text);
         // The lambda is remembered across recompositions under a fixed key. It passes
         // BasicTextField's inner field to dotRow, so the row built for the current text wraps the
         // editable area.
         Function3 decorationBox = (Function3) ComposableLambdaKt.rememberComposableLambda(-1512906062, true, (Function3) (inner, c, decorationChanged) -> {
            // 0: nothing is known unchanged, not even the DotRowContent (a new one per text).
            dotRow.invoke((Function2) inner, (Composer) c, 0);
            return Unit.INSTANCE;
         }, composer, 54);
         BasicTextFieldKt.BasicTextField(
            value,
            this.onValueChange,
            SizeKt.fillMaxWidth(baseModifier, 1.0F),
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
            decorationBox,
            composer,
            24576,
            221232,
            14248
         );
      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bridge for Function2. composer must be a Composer and changed a Number, or the casts throw
      // ClassCastException.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
