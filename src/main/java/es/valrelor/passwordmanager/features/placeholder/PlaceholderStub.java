/*
 * Declares an empty final class holding no state and no behaviour at all.
 */
package es.valrelor.passwordmanager.features.placeholder;

public final class PlaceholderStub {
}
