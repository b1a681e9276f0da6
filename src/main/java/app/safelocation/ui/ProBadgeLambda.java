/*
 * Shared composable body for a badge whose text is an inline icon slot followed by " Pro". The
 * text and the icon drawn by TintedIconContent share one colour. The text is bold, on a white
 * rounded background placed between two paddings.
 */
package app.safelocation.ui;

import app.numpad.ComposeInterop;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.foundation.text.InlineTextContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProBadgeLambda implements Function2 {

    public static final ProBadgeLambda INSTANCE = new ProBadgeLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // " Pro" starts with a space, which separates it from whatever
            // InlineTextContentKt.appendInlineContent(builder) placed before it.
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // The last argument is the alternate text that stands for the icon slot inside the
            // string; the slot itself is sized by the placeholder in the inlineContent map.
            InlineTextContentKt.appendInlineContent(builder, "crownIcon", "\uFFFD");
            builder.append(" Pro");
            AnnotatedString annotatedString = builder.toAnnotatedString();
            // Computed once per composition and captured by the icon lambda, so the text and the
            // icon use the same colour.
            long badgeColor = ColorKt.Color(4293109760L);
            // Text looks inline content up by id, so the "crownIcon" key must match the id used in
            // the annotated string. The placeholder is TextUnitKt.getSp(20) in both width and height.
            Map inlineContent = MapsKt.mapOf(new Pair("crownIcon", new InlineTextContent(ComposeCalls.placeholder(TextUnitKt.getSp(20), TextUnitKt.getSp(20)), (Function3) ComposableLambdaKt.rememberComposableLambda(766465397, true, (Function3<String, Composer, Integer, Unit>) (id, iconComposer, iconChanged) -> { new TintedIconContent(badgeColor).Content(id, iconComposer, 0); return Unit.INSTANCE; }, composer, 54))));
            Modifier.Companion companion = Modifier.Companion;
            // Modifiers nest from the inside out. Padding of 8 comes first, then the white
            // background with RoundedCornerShape(20), which Compose reads as percent corners, then
            // ComposeCalls.padding with 10 and 2. The background therefore sits between the two
            // paddings.
            ComposeCalls.Text(annotatedString, ComposeCalls.padding(ComposeInterop.background(ComposeInterop.padding(companion, 8), ComposeCalls.white(), RoundedCornerShapeKt.RoundedCornerShape(20)), 10, 2), badgeColor, FontWeight.Companion.getBold(), inlineContent, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
