/*
 * A mutable two-field record whose fields both start null until set.
 */
package app.vault

/**
 * A row of the VeltaVia table: a trusted Wi-Fi network, on which the lock stays off.
 */
class VeltaViaEntity {
    @JvmField var id: String? = null
    @JvmField var ssid: String? = null
}
