/*
 * Constants in declared order with LOADING first, so their ordinals run 0 to 2.
 */
package app.ads

/**
 * How far an ad slot's load has come. PermissionClickAction calls it LoadState; the lock screen's
 * banner starts LOADING and ends LOADED or FAILED.
 */
enum class AdLoadState {
    LOADING,
    LOADED,
    FAILED,
}
