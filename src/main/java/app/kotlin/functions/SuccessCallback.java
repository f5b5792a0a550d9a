package app.kotlin.functions;

import app.version.c_2;

/**
 * A callback with one argument, success, that returns R. The argument's type is left to the user.
 */
public interface SuccessCallback<P1, R> extends c_2<R> {
    R invoke(P1 success);
}
