package app.kotlin.functions;

import app.version.c_2;

/**
 * A callback with no arguments that returns R. R is also passed on to c_2.
 */
public interface VoidCallback<R> extends c_2<R> {
    R invoke();
}
