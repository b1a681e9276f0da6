/*
 * Three slot constants; key() lowercases the constant name, so HOME_B gives home_b and EXIT_N
 * gives exit_n.
 */
package adunits

/**
 * The app's ad slots. PermissionClickAction named this enum AdPlacement. Each slot is looked up in
 * the ad config under [key].
 */
enum class AdUnit {
    FLOW_I,
    EXIT_N,

    /** The home screen's banner (HomeActivity). */
    HOME_B;

    /** The slot's name in lower case (a guess: nothing in the code spells out the config keys). */
    fun key(): String = name.lowercase()
}
