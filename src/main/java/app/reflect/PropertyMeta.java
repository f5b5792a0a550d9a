/*
 * Callable property metadata reporting const and lateinit flags, plus a nested accessor function
 * type.
 */
package app.reflect;

import kotlin.reflect.KCallable;

public interface PropertyMeta<V extends Object> extends KCallable<V> {
  boolean isConst();

  boolean isLateinit();

  public interface Accessor<V extends Object> extends FunctionRef<V> {
  }
}
