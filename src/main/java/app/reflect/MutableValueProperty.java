/*
 * Value property that also exposes a setter, which is both a setter function and a SuccessCallback
 * from V to Unit.
 */
package app.reflect;

import kotlin.Unit;

import app.kotlin.functions.SuccessCallback;

public interface MutableValueProperty<V extends Object> extends ValueProperty<V>, PropertyMeta<V> {
  Setter<V> getSetter();

  public interface Setter<V extends Object> extends SetterFunction<V>, SuccessCallback<V, Unit> {
  }
}
