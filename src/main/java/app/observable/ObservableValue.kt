/*
 * Holds one value behind Kotlin's property-delegate operators. On a write, setValue first asks
 * beforeChange, which defaults to true. Only if it approves does setValue store the new value and
 * then call the abstract afterChange with the old and new values.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableValue<T>(private var value: T) {

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return true
    }

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if(!beforeChange(property,oldValue,value)){return}
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }

    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)
}
