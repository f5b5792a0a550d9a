package app.domain.request

/**
 * A list entry without data; mixed lists use it for their header row.
 */
open class ListItem
