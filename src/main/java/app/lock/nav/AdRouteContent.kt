package app.lock.nav

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.applock.ui.AdViewModel
import app.ads.AdUtils

/**
 * adView may be null and reaches AdUtils.BannerAd unchanged.
 */
class AdRouteContent(
    val viewModel: AdViewModel,
    val colorScheme: ColorScheme,
    val adView: FrameLayout?
) : (AnimatedContentScope, NavBackStackEntry, Composer?, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // The flags value is fixed at 512. Scope, entry and changed are ignored.
        AdUtils.BannerAd(viewModel, colorScheme, adView, composer, 512)
    }
}
