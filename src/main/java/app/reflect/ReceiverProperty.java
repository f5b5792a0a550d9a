/*
 * Property read through a receiver: get takes the receiver, and its getter is both an accessor and
 * a SuccessCallback from T to V.
 */
package app.reflect;

import app.kotlin.functions.SuccessCallback;

public interface ReceiverProperty<T extends Object, V extends Object> extends PropertyMeta<V>, SuccessCallback<T, V> {
  Getter<T, V> getGetter();

  V get(T receiver);

  public interface Getter<T extends Object, V extends Object> extends PropertyMeta.Accessor<V>, SuccessCallback<T, V> {
  }
}
