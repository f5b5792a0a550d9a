/*
 * Formats a Calendar's time as two-digit day and month and four-digit year, separated by slashes.
 */
package es.valrelor.passwordmanager.core.presentation.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.formatDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time)
