package app.kotlin.functions;

import app.version.c_2;

/**
 * Declares no method. The four parameter types and R only carry types, and R is passed on to c_2.
 */
public interface Function4<P1, P2, P3, P4, R> extends c_2<R> {
}
