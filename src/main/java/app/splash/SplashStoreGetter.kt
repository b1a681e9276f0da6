/*
 * Lazily supplies one of two splash activity values, chosen by kind at each call.
 */
package app.splash

import com.appyhigh.applock.ui.splash.SplashActivity

class SplashStoreGetter : () -> Any {
    val activity: SplashActivity
    val kind: Int

    constructor(activity: SplashActivity, kind: Int) {
        this.activity = activity
        this.kind = kind
    }

    override fun invoke(): Any {
        // 0 returns the ViewModel store; any other kind returns the default creation extras.
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
