// ScreenActions.2: the parts of ScreenActions.kt that cannot compile here (kind 3 is compose-ui's own graphicsLayer placement),
// kept aside as they were until they can join ScreenActions.kt again. Not built (app/pom.xml excludes it).

// ScreenActions.kt, lines 8-8 of the first commit:
import androidx.compose.ui.layout.Placeable

// ScreenActions.kt, lines 11-12 of the first commit:
import vault.VaultLayoutAction
import vault.VaultLayoutScope

// ScreenActions.kt, lines 60-69 of the first commit:
        else -> {
            // Places the content at the origin with the node's layer block.
            val scope = arg as Placeable.PlacementScope
            // first must be a Placeable and second a VaultLayoutScope, or these casts throw.
            val hook = first as Placeable
            val funAlpha = second as VaultLayoutScope
            // A new VaultLayoutAction of kind 0 is built on every placement pass and passed as the
            // layer block.
            val hook2 = VaultLayoutAction(funAlpha, 0)
            // The placeable goes at (0, 0) in the parent's coordinates.
            with(scope) { hook.placeWithLayer(0, 0, layerBlock = hook2) }
            // The branch yields Unit, like the other branches of this when.
            Unit
        }
