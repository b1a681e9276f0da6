/*
 * Lazily supplies the splash activity's default ViewModel provider factory, reading it each time
 * it is invoked.
 */
package app.splash

import com.appyhigh.applock.ui.splash.SplashActivity

class SplashFactoryGetter : () -> Any {
    val activity: SplashActivity

    constructor(activity: SplashActivity) {
        this.activity = activity
    }

    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
