package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import composeutil.ComposeHelpers

/**
 * Card body with the title and the description, one below the other.
 */
class CardContentLambda(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val selected: Boolean
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The second argument is the Composer and the third holds the changed flags. The first is
     * ignored.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer =
            o1 as Composer
        val changed =
            (o2 as Number).toInt()
        // nothing changed and the composer may skip: keep the previous content
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.D()
        } else {
            val companion =
                Modifier.Companion.b
            val padded = PaddingKt.f(companion, 16f)
            val policy = ColumnKt.a(Arrangement.e, Alignment.Companion.m, composer, 54)
            val keyHash = composer.G()
            val localMap = composer.o()
            val modifier = ComposedModifierKt.c(composer, padded)
            val factory = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.a()
            }
            composer.C()
            if (composer.e()) {
                composer.B(factory)
            } else {
                composer.p()
            }
            Updater.b(ComposeUiNode.Companion.g, composer, policy)
            Updater.b(ComposeUiNode.Companion.f, composer, localMap)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.e() || composer.w() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.b(ComposeUiNode.Companion.d, composer, modifier)
            val titleStyle = MaterialTheme.c(composer).g
            val weight = FontWeight.k
            // Each L/F pair encloses only one colour choice. The two pairs use different keys.
            composer.L(207990916)
            // The title and the description share the same literal colour when selected and the
            // theme colour otherwise. Change both together.
            val color2 =
                if (selected) ColorKt.d(4278206776L) else MaterialTheme.a(composer).q
            composer.F()
            // Only the title is given a font weight.
            TextKt.b(
                title,
                null,
                color2,
                0L,
                null,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                196608,
                0,
                65498
            )
            // The description uses a different typography entry from the title.
            val descriptionStyle = MaterialTheme.c(composer).j
            composer.L(207998564)
            val descriptionColor =
                if (selected) ColorKt.d(4278206776L) else MaterialTheme.a(composer).q
            composer.F()
            TextKt.b(
                description,
                PaddingKt.h(companion, 0.0f, 8f, 1),
                descriptionColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                descriptionStyle,
                composer,
                48,
                0,
                65528
            )
            composer.r()
        }
        return Unit
    }
}
