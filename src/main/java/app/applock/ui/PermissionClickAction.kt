/*
 * A click handler whose behaviour is fixed by the public constructor that built it. The (context,
 * state) order marks the state as loaded and shows the EXIT_N ad. The (state, context) order sets
 * the state to false and shows a toast about the usage stats permission.
 */
package app.applock.ui

import adunits.AdUnit
import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.AdLoadState as LoadState
import app.ads.manager.AdDisplayManager
import util.ToastHelper

class PermissionClickAction private constructor(private val kind: Int, private val context: Context, private val state: MutableState<*>) {

    constructor(context: Context, state: MutableState<*>) : this(0, context, state)

    constructor(state: MutableState<*>, context: Context) : this(1, context, state)

    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val writableState = state as MutableState<Any?>
        if (kind == 0) {
            writableState.value = LoadState.LOADED
            AdDisplayManager.showAd(context, AdUnit.EXIT_N.key())
            return
        }
        writableState.value = false
        ToastHelper.show(context, "Usage stats permission is required")
    }

}
