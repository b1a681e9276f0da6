/*
 * Runs the first-launch intro of three pages and chooses where to go after it. onCreate starts
 * PasscodeStateLoader in the lifecycle scope, builds the pages, and renders IntroScreen in the
 * stored theme, with the page index and drag flag in remembered state. Paging goes through the
 * companion's showNextPage. After the last page, openNextScreen marks the intro as shown and picks
 * LockActivity or PermissionActivity from passcodeState.
 */
package com.appyhigh.applock.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.lifecycleScope
import app.flow.PreferenceFlows
import app.onboarding.IntroActivityBase
import app.onboarding.IntroPage
import app.onboarding.IntroScreen
import app.onboarding.OnboardingShownChecker
import app.onboarding.PasscodeStateLoader
import app.util.ThemeUtils
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.lock.LockActivity
import kotlinx.coroutines.launch

/**
 * The first run's intro: swipe or "next" through its pages; after the last one ONBOARDING_SHOWN is
 * stored and the permission screen opens (the lock screen when a PIN is set already).
 */
class IntroActivity : IntroActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows

    /** The injected preferenceFlows, under the name the onboarding code reads. */
    val dataRepository: PreferenceFlows get() = preferenceFlows

    /** PASSCODE_SET as stored when the intro opened (PasscodeStateLoader). */
    val passcodeState: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched so onCreate does not wait on storage. Until it completes, passcodeState keeps
        // its false default, and an early finish of the intro would then go to PermissionActivity.
        lifecycleScope.launch { PasscodeStateLoader(this@IntroActivity).run() }
        val pages = arrayListOf(
            IntroPage({ Image(painterResource(R.drawable.intro_lock), null, it) },
                getString(R.string.intro_title_lock), getString(R.string.intro_text_lock)),
            IntroPage({ Image(painterResource(R.drawable.intro_vault), null, it) },
                getString(R.string.intro_title_vault), getString(R.string.intro_text_vault)),
            IntroPage({ Image(painterResource(R.drawable.intro_place), null, it) },
                getString(R.string.intro_title_place), getString(R.string.intro_text_place)),
        )
        setContent {
            // produceState starts at 0, so the first frames use theme mode 0 until the stored
            // theme arrives and triggers a recomposition.
            val theme by produceState(0) { preferenceFlows.theme().collect { value = it } }
            ThemeUtils.AppTheme(mode = theme) {
                val dragState = remember { mutableStateOf(false) }
                // remember keeps the index across recompositions but not across activity
                // recreation, so a recreated intro starts again at page 0.
                val pageIndex = remember { mutableStateOf(0) }
                Scaffold { IntroScreen(dragState, pageIndex, pages, this)(it) }
            }
        }
    }

    /** After the last page: the intro counts as shown, and the next screen opens. */
    fun openNextScreen() {
        lifecycleScope.launch {
            // Called before startActivity in the same coroutine, so its work comes first.
            OnboardingShownChecker(this@IntroActivity).run()
            val next = if (passcodeState.value) LockActivity::class.java else PermissionActivity::class.java
            startActivity(Intent(this@IntroActivity, next))
            // Finishing removes the intro from the back stack, so Back from the next screen does
            // not return to it.
            finish()
        }
    }

    companion object {
        /** The current page (the page state's getter). */
        @JvmStatic
        fun currentPage(pageIndex: MutableState<Int>): Int = pageIndex.value

        /** "Next" (or a swipe to the left): the following page, or after the last one on. */
        @JvmStatic
        fun showNextPage(pages: ArrayList<*>, activity: IntroActivity, pageIndex: MutableState<Int>) {
            // With three pages, indices 0 and 1 step to 1 and 2. On index 2 the test 2 < 2 fails,
            // so the intro ends. With an empty list the bound is -1, and the first call ends it.
            if (pageIndex.value < pages.size - 1) pageIndex.value += 1
            else activity.openNextScreen()
        }
    }
}
