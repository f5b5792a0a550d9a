/*
 * Function reference with result type Unit, extended by MutableValueProperty's setter.
 */
package app.reflect;

import kotlin.Unit;

public interface SetterFunction<V extends Object> extends FunctionRef<Unit> {
}
