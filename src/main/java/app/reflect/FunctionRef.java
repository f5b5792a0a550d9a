package app.reflect;

import app.version.Function;

/**
 * Callable reference that is also a Function, and reports whether it is suspending.
 */
public interface FunctionRef<R extends Object> extends CallableRef<R>, Function<R> {
  @Override
  boolean isSuspend();
}
