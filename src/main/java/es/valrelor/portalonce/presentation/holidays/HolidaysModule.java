/*
 * Final class with no members, so it holds no state or behavior.
 */
package es.valrelor.portalonce.presentation.holidays;

public final class HolidaysModule {
}
