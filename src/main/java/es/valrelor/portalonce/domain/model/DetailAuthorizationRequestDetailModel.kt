/*
 * Holds the detail of an authorization request: the general request fields go to the parent model,
 * and up to five date and hour-minute pairs are kept here, of which only the first pair is
 * non-null.
 */
package es.valrelor.portalonce.domain.model

/**
 * The first seven parameters are not properties of this class; they are passed to
 * DetailRequestDetailModel in that class's order (startDate, endData, observations, flag, extra,
 * startHour, endHour), so a change to either parameter list means checking this call.
 */
class DetailAuthorizationRequestDetailModel (startDate: String?,
                                                  startHour: String?,
                                                  endData: String?,
                                                  flag: Boolean?,
                                                  observations: String?,
                                                  endHour: String?,
                                                  extra: String?,
                                                  val date1: String,
                                                  val hourMinute1: String,
                                                  val date2: String?,
                                                  val hourMinute2: String?,
                                                  val date3: String?,
                                                  val hourMinute3: String?,
                                                  val date4: String?,
                                                  val hourMinute4: String?,
                                                  val date5: String?,
                                                  val hourMinute5: String?) : DetailRequestDetailModel(startDate, endData, observations, flag, extra,
                                                                                                      startHour, endHour) {
}
