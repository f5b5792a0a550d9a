/*
 * A marker type with five parameter types and a result R. It declares no method of its own.
 */
package app.kotlin.functions;

import kotlin.Function;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
