/*
 * A marker type with eleven parameter types and a result R. It declares no method of its own.
 */
package app.kotlin.functions;

import kotlin.Function;

public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends Function<R> {
}
