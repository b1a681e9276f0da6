// Stand-in for the ad wrapper SDK's ad kinds (not served here): the ones AdDisplayManager names.
package model

enum class AdType { BANNER, NATIVE, INTERSTITIAL, LIST, WATERFALL, ACTIVITY }
