/*
 * Builds the lock screen as one centred column: a banner ad or the locked app's icon and name, an
 * optional lock-type toggle, a second button, and then either a PIN entry or a pattern grid.
 * lockTypeState selects the input, with 0 showing the digit field and number pad and any other
 * value showing the pattern grid. Typed digits live in inputText, which the keypad handlers and
 * the delete callback all change. Unlock results go through onUnlock. The banner container is
 * loaded once and appears only after the activity's bannerState reports LOADED.
 */
package app.lock.compose

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Pattern
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.AdLoadState
import app.ads.Placement
import app.banner.BannerEngine
import app.callbacks.DeleteLastCharCallback
import app.numpad.NumberInput
import app.numpad.NumberPad
import app.numpad.UiClickAction
import app.gesture.PointerCanvas.PatternLock
import app.spacing.VerticalSpacer
import app.applock.ui.AdViewFactory
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.lock.LockActivity
import app.pattern.PatternUnlockListener

@Composable
fun LockScreenContent(
    lockTypeState: MutableState<Int>,
    activity: LockActivity,
    appIcon: ImageBitmap,
    appName: CharSequence,
    patternSetState: MutableState<Boolean>,
    lockViewModel: LockViewModel,
    requestFingerprint: LockActivityHandler,
    context: Context,
    inputText: MutableState<String>,
    onUnlock: LockStateCallback,
) {
    val lockType = lockTypeState.value
    // With lock type 0, the toggle shows the pattern icon; with any other value, it shows the
    // password icon, each with its own label.
    val (icon, iconDesc) = if (lockType == 0)
        Icons.Filled.Pattern to stringResource(R.string.password)
    else
        Icons.Filled.Password to stringResource(R.string.keypad_lock)

    Column(
        Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner container is created once and kept across recompositions
        val adView = remember {
            FrameLayout(activity).also {
                // Loading starts inside remember, so it runs on the first composition only and not
                // on every recomposition.
                BannerEngine.loadBannerInto(
                    context = it.context,
                    lifecycle = activity.lifecycle,
                    container = it,
                    placement = Placement.LOCK_SCREEN_N,
                    kick = true,
                    onResult = LockStateCallback(activity, 0),
                    onEvent = UiClickAction(5, activity, it)
                )
            }
        }

        // A loaded banner takes weight 10 against the two other weighted spacers at 1 each, so it
        // gets 10/12 of the free height. Without it, the three spacers of weight 1 split the
        // height evenly around the icon and name.
        if (activity.bannerState.value == AdLoadState.LOADED) {
            AndroidView(
                factory = { AdViewFactory(adView, 1)(it) },
                modifier = Modifier.fillMaxWidth().weight(10f, true),
            )
        } else {
            Spacer(Modifier.weight(1f, true))

            Image(
                bitmap = appIcon,
                contentDescription = "$appName's icon",
                modifier = Modifier.size(100.dp),
            )

            VerticalSpacer(10.dp)
            Text(text = appName.toString(), style = MaterialTheme.typography.headlineSmall)
        }

        Spacer(Modifier.weight(1f, true))

        // The lock-type toggle appears only while patternSetState is true.
        if (patternSetState.value) {
            Button(
                onClick = UiClickAction(6, lockViewModel, lockTypeState),
            ) {
                Icon(imageVector = icon, contentDescription = iconDesc)
                Text(text = iconDesc)
            }
        }

        // This button is shown for every lock type. Its click is handled by UiClickAction(7,
        // requestFingerprint, context).
        Button(
            onClick = UiClickAction(7, requestFingerprint, context),
        ) {
            Icon(
                imageVector = Icons.Filled.Backspace,
                contentDescription = stringResource(R.string.password),
            )
        }

        Spacer(Modifier.height(10.dp))

        if (lockTypeState.value == 0) {
            // PinKeypadHandler is built with 1 here and with 0 for the pad below, so the field and
            // the pad share inputText and onUnlock through separate handler instances.
            NumberInput(enteredNumber = inputText.value, onTextChange = PinKeypadHandler(context, onUnlock, inputText, 1))
        } else {
            Text(
                text = "Draw your pattern to unlock",
                style = MaterialTheme.typography.titleMedium,
            )
        }

        Spacer(Modifier.height(10.dp))

        if (lockTypeState.value == 0) {
            // This handler is created on every recomposition and is not remembered, unlike clear.
            val actions = PinKeypadHandler(context, onUnlock, inputText, 0)
            // Remembered so the pad keeps the same delete callback across recompositions; it edits
            // inputText directly.
            val clear = remember { DeleteLastCharCallback(inputText, 7) }
            NumberPad(actions, clear)
        } else {
            // The primary colour is passed for both colour arguments of the grid.
            val baseColor = MaterialTheme.colorScheme.primary
            // aspectRatio(1f) keeps the grid square. PatternUnlockListener(13, context, onUnlock)
            // is the listener handed to the grid, which ties the drawn pattern to the same
            // onUnlock callback as the PIN path.
            PatternLock(
                Modifier.aspectRatio(1f),
                baseColor,
                baseColor,
                200,
                100L,
                PatternUnlockListener(13, context, onUnlock),
            )
        }

        // This spacer has the same weight as the one above the buttons, so the controls stay
        // centred in the remaining height.
        Spacer(Modifier.weight(1f, true))
    }
}
