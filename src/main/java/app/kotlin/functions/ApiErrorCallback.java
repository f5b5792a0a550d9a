/*
 * A two-argument callback that takes a message and a resource id and returns R.
 */
package app.kotlin.functions;

import kotlin.Function;

public interface ApiErrorCallback<P1, P2, R> extends Function<R> {
    R invoke(P1 message, P2 resourceId);
}
