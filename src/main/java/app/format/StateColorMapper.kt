/*
 * Maps a state label to a color resource by exact, case-sensitive match; any unknown label gets
 * the same color as "Realizada".
 */
package app.format

import es.valrelor.portalonce.R

object StateColorMapper {

    fun colorForState(state: String) = when (state) {
        "Realizada" -> R.color.northTexasGreen
        "Pendiente tramitar" -> R.color.lightSlateGray
        "En trámite" -> R.color.msuGreen
        "Denegada" -> R.color.kuCrimson
        else -> R.color.northTexasGreen
    }
}
