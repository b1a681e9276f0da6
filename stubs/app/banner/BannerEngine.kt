// Stand-in for the ad wrapper SDK's banner loader (not served here). It talks to no ad network:
// every load ends in the failure callback that the caller passes, as a real load that gets no
// fill does.
package app.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ads.Placement

object BannerEngine {
    /**
     * Would load the banner for [placement] into [container] (tied to [lifecycle]; [kick] starts
     * the load at once) and call [onEvent] once it shows. No banner can be had here, so the
     * failure is reported through [onResult], posted like a network answer.
     */
    fun loadBannerInto(
        context: Context,
        lifecycle: Lifecycle,
        container: ViewGroup,
        placement: Placement,
        kick: Boolean,
        onResult: () -> Unit,
        onEvent: () -> Unit,
    ) {
        Handler(Looper.getMainLooper()).post { onResult() }
    }
}
