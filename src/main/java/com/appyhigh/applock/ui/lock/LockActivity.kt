/*
 * Shows the lock screen for one app and closes it after a right answer. onCreate reads the package
 * extra into lockedPackage, picks the icon and label to show (this app's own mark and name when no
 * package came), and hands them to ScreenContentLambda2 inside the app theme. LockScreen mirrors
 * the view model's lock type and pattern flag into Compose state and may request the fingerprint
 * at once. On success, unlock reads the same lockedPackage field, so it relies on onCreate having
 * run; it opens HomeActivity or reports the package to AppLockService, then finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.appyhigh.applock.ui.lock

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.AdLoadState
import app.fileopen.ScreenContentLambda2
import app.lock.compose.ActivityStoreOrExtras
import app.lock.compose.ActivityViewModelFactory
import app.lock.compose.BiometricAuthCallback
import app.lock.compose.FingerprintEnabledCollector
import app.lock.compose.HiltLockActivityBase
import app.lock.compose.LockActivityHandler
import app.lock.compose.LockScreenComposable
import app.lock.compose.LockScreenSurface
import app.lock.compose.LockStateCallback
import app.lock.compose.LockViewModel
import app.ui.restartable
import app.util.ThemeUtils
import com.appyhigh.applock.R
import com.appyhigh.applock.services.AppLockService
import com.appyhigh.applock.ui.home.HomeActivity

/**
 * The lock screen. It guards the app named by the [EXTRA_PACKAGE] extra (its icon and name are
 * shown), or, opened without one (by the splash), this app itself. The PIN, the pattern or the
 * fingerprint unlocks: the screen closes, and when it guarded this app the home screen follows.
 */
@Suppress("UNCHECKED_CAST")
class LockActivity : HiltLockActivityBase() {
    /**
     * ViewModelLazy builds the view model only on the first read of value. The two
     * ActivityStoreOrExtras getters differ by their 0 and 1 argument, and are cast to the store
     * getter and the extras getter respectively.
     */
    @JvmField
    val viewModel: Lazy<LockViewModel> = ViewModelLazy(
        LockViewModel::class,
        ActivityStoreOrExtras(this, 0) as () -> ViewModelStore,
        ActivityViewModelFactory(this) as () -> ViewModelProvider.Factory,
        ActivityStoreOrExtras(this, 1) as () -> CreationExtras,
    )

    /** The banner slot's load: LOADED shows the banner in place of the app's icon and name. */
    val bannerState: MutableState<AdLoadState> = mutableStateOf(AdLoadState.LOADING)

    /** The locked app's package; null when the lock screen guards this app. */
    private var lockedPackage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null. That selects the own-app branch below, and later makes
        // unlock open HomeActivity instead of notifying the lock service.
        lockedPackage = intent.getStringExtra(EXTRA_PACKAGE)
        val icon: ImageBitmap
        val name: CharSequence
        // Copied into a local val so the null check smart-casts, since a mutable property such as
        // lockedPackage cannot be smart-cast.
        val locked = lockedPackage
        if (locked == null) {
            icon = ImageBitmap.imageResource(resources, R.drawable.ic_launcher_foreground)
            name = getString(R.string.app_name)
        } else {
            // For a package that is not installed, these PackageManager calls throw
            // NameNotFoundException, and it propagates out of onCreate.
            icon = packageManager.getApplicationIcon(locked).toBitmap().asImageBitmap()
            name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(locked, 0))
        }
        setContent {
            ThemeUtils.AppTheme(mode = 0) {
                // The cast holds because on Android both imageResource and asImageBitmap produce
                // AndroidImageBitmap. The theme mode is fixed at 0 here, whereas the onboarding
                // screens read the stored theme.
                ScreenContentLambda2(this, icon as AndroidImageBitmap, name, 5).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * The lock screen for [lockViewModel]: the lock type and whether a pattern is set come from the
     * view model; the fingerprint is asked for at once when FINGERPRINT_ENABLED (through
     * [requestFingerprint], which starts the prompt with an error callback); [onUnlock] unlocks.
     */
    fun LockScreen(
        lockViewModel: LockViewModel,
        appIcon: AndroidImageBitmap?,
        appName: CharSequence?,
        requestFingerprint: LockActivityHandler,
        onUnlock: LockStateCallback,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(-1823340455, LockScreenComposable(this, lockViewModel, appIcon, appName, requestFingerprint, onUnlock, changed)) {
        val context = LocalContext.current
        // Seeded with the flow's current value so the first frame already shows the stored lock
        // type; the collector below then keeps it current.
        val lockTypeState = remember { mutableStateOf(lockViewModel.lockType.value) }
        val patternSetState = remember { mutableStateOf(lockViewModel.patternSet.value) }
        val inputText = remember { mutableStateOf("") }
        // Keyed on lockViewModel, so each collector starts once and restarts only if a different
        // view model is passed, not on every recomposition.
        LaunchedEffect(lockViewModel) { lockViewModel.lockType.collect { lockTypeState.value = it } }
        LaunchedEffect(lockViewModel) { lockViewModel.patternSet.collect { patternSetState.value = it } }
        // The Boolean from FingerprintEnabledCollector decides whether the fingerprint request
        // starts without any tap from the user.
        LaunchedEffect(lockViewModel) {
            if (FingerprintEnabledCollector(lockViewModel).collect()) requestFingerprint(LockActivityHandler(this@LockActivity, 0))
        }
        // appIcon and appName are forced non-null here, so a caller must pass both. inputText
        // starts empty and is remembered across recompositions.
        LockScreenSurface(
            lockTypeState, this, appIcon!!, appName!!, patternSetState, lockViewModel, requestFingerprint, context, inputText, onUnlock,
        ).invoke(currentComposer, 0)
    }

    /** The right PIN, pattern or fingerprint was given: a locked app counts as unlocked for the lock service. */
    fun unlock() {
        val locked = lockedPackage
        // Guarding this app leads on to the home screen. Guarding another app hands its package to
        // AppLockService instead. finish() follows in both cases, so a passed lock screen does not
        // stay on the back stack.
        if (locked == null) startActivity(Intent(this, HomeActivity::class.java)) else AppLockService.unlocked(locked)
        finish()
    }

    /**
     * Delegates to unlock with no step of its own.
     */
    fun onAuthenticated() = unlock()

    /** Asks for the fingerprint; what goes wrong is handed to [onError] as a message. */
    fun showFingerprintPrompt(onError: (Any?) -> Unit) {
        // The main executor delivers the callback on the UI thread, where it may call activity
        // methods such as finish().
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), BiometricAuthCallback(onError, this))
        // Setting a negative button means only biometrics are offered. Pressing the button ends
        // the prompt with an authentication error (ERROR_NEGATIVE_BUTTON), which takes the same
        // error path as other failures.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.app_name))
                .setNegativeButtonText(getString(R.string.use_pin_or_pattern))
                .build(),
        )
    }

    /**
     * Another app's lock screen is launched by putting that app's package under this key; onCreate
     * reads it once.
     */
    companion object {
        /** The intent extra naming the locked app's package. */
        const val EXTRA_PACKAGE = "package_name"
    }
}
