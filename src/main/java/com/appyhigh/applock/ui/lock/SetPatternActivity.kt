/*
 * Hosts the pattern setup screen. onCreate decodes the launcher foreground as the screen's icon
 * and hands it, the view model and this activity to PatternSetupContent, which runs the setup
 * itself.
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
import app.lock.compose.HiltPatternActivityBase
import app.lock.compose.LockViewModel
import app.lock.compose.PatternSetupContent
import com.appyhigh.applock.R

/**
 * Sets the unlock pattern: the pattern is drawn, then drawn again to confirm it; the confirmed
 * pattern is stored with PATTERN_SET and the screen closes (see PatternSetupContent).
 */
class SetPatternActivity : HiltPatternActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows

    /**
     * viewModels() binds the LockViewModel to this activity's store, so the same instance comes
     * back after a configuration change.
     */
    val viewModel: LockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds because on Android imageResource wraps its decoded Bitmap as an
        // AndroidImageBitmap.
        val icon = ImageBitmap.imageResource(resources, R.drawable.ic_launcher_foreground) as AndroidImageBitmap
        setContent { PatternSetupContent(icon, viewModel, this, 1).invoke(currentComposer, 0) }
    }
}
