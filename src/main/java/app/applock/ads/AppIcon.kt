/*
 * Ordinals are what get stored, so reordering or inserting constants changes which icon a saved
 * value picks.
 */
package app.applock.ads

/**
 * The launcher icons the app can wear; APP_ICON stores the ordinal, and a missing value reads as 0,
 * so ORIGINAL comes first. Each has a launcher activity-alias in the manifest, named
 * `com.appyhigh.applock.<name>` (ChangeIconActivity.changeIcon switches them).
 */
enum class AppIcon {
    ORIGINAL,
    CALCULATOR,
    COMPASS,
    RECORDER,
}
