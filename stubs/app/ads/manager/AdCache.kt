// Stand-in for the ad wrapper SDK's ad cache (not served here), in AdDisplayManager's package as
// its unimported use implies: preloaded natives and banners by key, and the user's choice of
// non-personalised ads. The stand-in loads nothing, so the maps stay empty.
package app.ads.manager

object AdCache {
    val natives = HashMap<String, Any>()
    val banners = HashMap<String, Any>()
    var nonPersonalized = false
}
