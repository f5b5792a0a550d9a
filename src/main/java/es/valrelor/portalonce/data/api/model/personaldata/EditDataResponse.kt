/*
 * Gson model holding the move-center flag returned after an edit; it may be null.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class EditDataResponse(@SerializedName("traslado") val moveCenter: Boolean?)
