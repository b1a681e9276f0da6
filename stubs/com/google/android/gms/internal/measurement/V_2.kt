// Not gms: an app type under a wrong (R8) name; the notes take it for the paywall view model. This
// is the smallest stand-in AdDisplayManager.initAds compiles against: the one call it makes on it,
// l(showVideoAd). Other files (app/lock/compose/LockScreenContent.kt, paywall/PackageListLambda.kt)
// use V_2 in other shapes; they are not joined to this yet.
package com.google.android.gms.internal.measurement

interface V_2 {
    fun l(value: Boolean)
}
