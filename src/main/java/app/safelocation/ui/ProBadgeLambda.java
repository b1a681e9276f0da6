package app.safelocation.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.foundation.text.InlineTextContentKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Map;

import app.collections.Maps;
import app.core.BundlePair;
import app.core.Unit;
import app.ui.lambda.Lambda2;

public final class ProBadgeLambda implements Lambda2 {

    public static final ProBadgeLambda INSTANCE = new ProBadgeLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.i()) {
            composer.D();
        } else {
            // " Pro" starts with a space, which separates it from whatever
            // InlineTextContentKt.a(builder) placed before it.
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            InlineTextContentKt.a(builder);
            builder.c(" Pro");
            AnnotatedString annotatedString = builder.g();
            // The same colour is used for the icon tint and for the text, so the two always match.
            long badgeColor = ColorKt.d(4293109760L);
            // Text looks inline content up by id, so the "crownIcon" key must match the id used in
            // the annotated string. The placeholder is TextUnitKt.b(20) in both width and height.
            Map inlineContent = Maps.mapOf(new BundlePair("crownIcon", new InlineTextContent(new Placeholder(TextUnitKt.b(20), TextUnitKt.b(20)), ComposableLambdaKt.c(766465397, new TintedIconContent(badgeColor), composer))));
            Modifier.Companion companion = Modifier.Companion.b;
            TextKt.c(annotatedString, PaddingKt.g(BackgroundKt.b(PaddingKt.f(companion, 8), Color.f, RoundedCornerShapeKt.b(20)), 10, 2), badgeColor, 0L, null, FontWeight.k, null, 0L, null, null, 0L, 0, false, 0, 0, inlineContent, null, null, composer, 196992, 0, 229336);
        }
        return Unit.INSTANCE;
    }
}
