/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package es.valrelor.passwordmanager.features.forceduser.presentation;

public final class ForcedUserPresentationStub {
}
