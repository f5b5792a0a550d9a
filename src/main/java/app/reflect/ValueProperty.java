/*
 * Property read without a receiver: get takes no argument, its getter is also a VoidCallback, and
 * getDelegate returns a plain Object.
 */
package app.reflect;

import app.kotlin.functions.VoidCallback;

public interface ValueProperty<V extends Object> extends PropertyMeta<V>, VoidCallback<V> {
  Getter<V> getGetter();

  Object getDelegate();

  V get();

  public interface Getter<V extends Object> extends PropertyMeta.Accessor<V>, VoidCallback<V> {
  }
}
