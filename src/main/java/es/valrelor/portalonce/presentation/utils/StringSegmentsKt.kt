package es.valrelor.portalonce.presentation.utils

/**
 * Returns a substring starting from index 14 of the given [String].
 */
fun String.sliceFromIndex14(): String {
    // All of these slices assume fixed-position fields and throw StringIndexOutOfBoundsException
    // if the string is too short; this one needs at least 14 characters.
    return substring(14)
}

/**
 * Returns a substring that starts at index 4 and ends at index 8 (exclusive)
 * of the given [String].
 */
fun String.slice4To8(): String {
    // The string needs at least 8 characters.
    return substring(4, 8)
}
/**
 * Returns a substring that starts at index 8 and ends at index 12 (exclusive)
 * of the given [String].
 */
fun String.slice8To12(): String {
    return substring(8, 12)
}
/**
 * Returns a substring that starts at index 12 and ends at index 14 (exclusive)
 * of the given [String].
 */
fun String.slice12To14(): String {
    return substring(12, 14)
}
