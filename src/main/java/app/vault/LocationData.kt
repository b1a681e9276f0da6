/*
 * A mutable record with public fields; a new one starts at id 0, untitled, at coordinates 0,0 with
 * radius 0.
 */
package app.vault

/**
 * A row of the SafeLocation table: a place where the lock stays off, within [radius] of the point.
 * An [id] of 0 lets the database pick the key on insert.
 */
class LocationData {
    @JvmField var id: Int = 0
    @JvmField var title: String? = null
    @JvmField var longitude: Double = 0.0
    @JvmField var latitude: Double = 0.0
    @JvmField var radius: Int = 0
}
