/*
 * A callback that takes no arguments and returns R.
 */
package app.kotlin.functions;

import kotlin.Function;

public interface VoidCallback<R> extends Function<R> {
    R invoke();
}
