/*
 * Declares no members of its own, so concrete subclasses must implement any abstract
 * PassManagerTracking methods.
 */
package di.base;

public abstract class BaseInjector implements PassManagerTracking
{
}
