/*
 * Two global mutable flags, which Kotlin and Java both read and write as plain static fields.
 */
package app.billing

/** App-wide flags: the one the purchase restore writes, and whether the theme in use is dark. */
object SubscriptionState {
    @JvmField
    var subscribed: Boolean = false

    @JvmField
    var darkTheme: Boolean = false
}
