/*
 * A three-argument callback that takes a result, a message and a resource id, and returns R.
 */
package app.kotlin.functions;

import kotlin.Function;

public interface RequestResultCallback<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 result, P2 message, P3 resourceId);
}
