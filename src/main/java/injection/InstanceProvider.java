package injection;

/**
 * Supplies an instance of T on each get(). The providers in app.di3 build theirs from the module
 * and the providers they hold; most presenter factories hold none and build only through their
 * static methods, so for them get() has nothing to build from.
 */
public interface InstanceProvider<T> {
    default T get() {
        throw new UnsupportedOperationException(getClass().getName() + " builds through its static methods");
    }
}
