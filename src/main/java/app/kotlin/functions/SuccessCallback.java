/*
 * A one-argument callback that receives a success value and returns R.
 */
package app.kotlin.functions;

import kotlin.Function;

public interface SuccessCallback<P1, R> extends Function<R> {
    R invoke(P1 success);
}
