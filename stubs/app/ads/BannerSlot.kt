// Stand-in for the ad wrapper SDK's banner types (not served here): the placements the app asks
// for and the states a banner load goes through. See app/banner/BannerEngine.kt.
package app.ads

enum class Placement { LOCK_SCREEN_N }

enum class AdLoadState { LOADING, LOADED, FAILED }
