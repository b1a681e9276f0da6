// Stand-in for the ad wrapper SDK's banner placements (not served here): the placements the app
// asks for. See app/banner/BannerEngine.kt.
package app.ads

enum class Placement { LOCK_SCREEN_N }
