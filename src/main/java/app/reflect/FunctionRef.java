/*
 * Callable reference that is also a Kotlin Function, exposing whether it suspends.
 */
package app.reflect;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface FunctionRef<R extends Object> extends KCallable<R>, Function<R> {
  @Override
  boolean isSuspend();
}
