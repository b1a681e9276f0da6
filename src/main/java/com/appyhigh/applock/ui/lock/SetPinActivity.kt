/*
 * Hosts the PIN setup screen. onCreate decodes the launcher foreground as the icon, then passes it
 * with the view model and this activity to PinSetupLambda, which carries out entry, confirmation
 * and storing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.appyhigh.applock.ui.lock

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import app.flow.PreferenceFlows
import app.lock.compose.HiltPinActivityBase
import app.lock.compose.LockViewModel
import app.lock.compose.PinSetupLambda
import com.appyhigh.applock.R

/**
 * Sets the unlock PIN: the PIN is entered, then entered again to confirm it; the confirmed PIN is
 * stored with PASSCODE_SET and LOCK_TYPE and the home screen follows (see PinSetupLambda).
 */
class SetPinActivity : HiltPinActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows

    /**
     * Resolved lazily from this activity's ViewModelStore, so rotation keeps the same
     * LockViewModel instance.
     */
    val viewModel: LockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidImageBitmap is what imageResource returns on Android, so this cast holds.
        val icon = ImageBitmap.imageResource(resources, R.drawable.ic_launcher_foreground) as AndroidImageBitmap
        setContent { PinSetupLambda(icon, viewModel, this, 1).invoke(currentComposer, 0) }
    }
}
