// Stand-in for the ad wrapper SDK's native ad layouts (not served here): the ones AdDisplayManager
// names.
package model

enum class NativeAdSize { DEFAULT, SMALL, MEDIUM, BIGV1, BIGV2, BIGV3, GRID_AD }
