/*
 * Draws a full-width, vertically centred row with one button. The button's label comes from the
 * shared fallback dismiss-label lambda, and its click is a SetStateAction bound to showAlertState,
 * which the caller owns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.safelocation.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.files.SetStateAction

internal class AddLocationButtonRow(
    private val showAlertState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The action is built once per composition under remember without keys, so it keeps
            // the first showAlertState instance even if a different state is passed later.
            Button(
                onClick = remember { SetStateAction(showAlertState,6) },
                content = { ComposableSingletons.fallbackDismissLabelLambda(this, currentComposer, 0) },
            )
        }
    }
}
