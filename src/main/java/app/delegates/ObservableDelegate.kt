/*
 * Property delegate that holds one value, lets subclasses veto a write in beforeChange and reacts
 * in afterChange once the new value is stored; reads return the stored value.
 */
package app.delegates

import kotlin.properties.ReadWriteProperty as ValueDelegate
import kotlin.reflect.KProperty

/**
 * Descripci√≥n: Delegado para gestionar cambios en propiedades
 */
abstract class ObservableDelegate<V>(private var value: V) : ValueDelegate<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // When beforeChange returns false the method returns before storing, so the old value
        // stays and afterChange is not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)
}
