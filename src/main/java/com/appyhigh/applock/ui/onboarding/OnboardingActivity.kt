/*
 * Shows the three intro pages through OnboardingScreen, with the theme and paging state set up as
 * in the intro. The ending differs: showNextPage goes straight to PermissionActivity without
 * storing any flag or checking for a PIN.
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
import app.flow.PreferenceFlows
import app.onboarding.OnboardingActivityBase
import app.onboarding.OnboardingPage
import app.onboarding.OnboardingScreen
import app.util.ThemeUtils
import com.appyhigh.applock.R

/** The onboarding pages (the intro's pages in another layout); after the last one, the permissions. */
class OnboardingActivity : OnboardingActivityBase() {
    lateinit var preferenceFlows: PreferenceFlows

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pages = arrayListOf(
            OnboardingPage({ Image(painterResource(R.drawable.intro_lock), null, it) },
                getString(R.string.intro_title_lock), getString(R.string.intro_text_lock)),
            OnboardingPage({ Image(painterResource(R.drawable.intro_vault), null, it) },
                getString(R.string.intro_title_vault), getString(R.string.intro_text_vault)),
            OnboardingPage({ Image(painterResource(R.drawable.intro_place), null, it) },
                getString(R.string.intro_title_place), getString(R.string.intro_text_place)),
        )
        setContent {
            // The first frames use mode 0 until the stored theme emits, then the screen recomposes
            // with it.
            val theme by produceState(0) { preferenceFlows.theme().collect { value = it } }
            ThemeUtils.AppTheme(mode = theme) {
                val dragState = remember { mutableStateOf(false) }
                // The page index lives only in remembered Compose state, so a recreated activity
                // starts again at page 0.
                val pageIndex = remember { mutableStateOf(0) }
                Scaffold { OnboardingScreen(dragState, pageIndex, pages, this)(it) }
            }
        }
    }

    companion object {
        /** The current page (the page state's getter). */
        @JvmStatic
        fun currentPage(pageIndex: MutableState<Int>): Int = pageIndex.value

        /** "Next" (or a swipe to the left): the following page, or after the last one the permissions. */
        @JvmStatic
        fun showNextPage(pages: ArrayList<*>, activity: OnboardingActivity, pageIndex: MutableState<Int>) {
            // Example with three pages: index 1 advances to 2 and returns. At index 2 the test
            // fails, so control falls through to the permission screen.
            if (pageIndex.value < pages.size - 1) {
                pageIndex.value += 1
                return
            }
            // finish() after the start drops this screen from the back stack, so Back from the
            // permissions does not bring the pages back.
            activity.startActivity(Intent(activity, PermissionActivity::class.java))
            activity.finish()
        }
    }
}
