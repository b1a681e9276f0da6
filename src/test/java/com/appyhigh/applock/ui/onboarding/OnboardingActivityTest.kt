/*
 * Checks the onboarding pager: from "Lock your apps", two Next taps reach "Unlock where you feel
 * safe", and a third starts the permission screen and finishes this one.
 */
package com.appyhigh.applock.ui.onboarding

import com.appyhigh.applock.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @After
    fun close() = AppRun.close()

    @Test
    fun nextThroughThePagesOpensThePermissions() {
        val onboarding = AppRun.launch(OnboardingActivity::class.java)
        AppRun.settle()
        assertTrue("Lock your apps" in AppRun.texts(onboarding))
        tap(onboarding, "Next")
        tap(onboarding, "Next")
        assertTrue("Unlock where you feel safe" in AppRun.texts(onboarding))
        tap(onboarding, "Next")
        // Read straight after the tap with no wait; tap settles before it returns.
        assertEquals(PermissionActivity::class.java.name, AppRun.nextStarted(onboarding))
        assertTrue(onboarding.isFinishing)
    }
}
