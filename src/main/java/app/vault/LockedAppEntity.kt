package app.vault

/**
 * A row of the LockedApp table: an app the user has locked, keyed by its package name.
 */
class LockedAppEntity(
    @JvmField val id: String,
    @JvmField val name: String?,
)
