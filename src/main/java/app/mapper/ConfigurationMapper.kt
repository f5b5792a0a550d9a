/*
 * Converts the configuration response tree into domain models. toConfiguration is the entry point:
 * it delegates to toForceUpdate, toWarning, toMaintenance (which maps each day through toDay) and
 * toItem for the menu lists. Every mapped list is collected into a new mutable list, keeping
 * response order.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.configuration.ConfigurationResponse
import es.valrelor.portalonce.data.api.model.configuration.DayMaintenanceResponse
import es.valrelor.portalonce.data.api.model.configuration.ForceUpdateResponse
import es.valrelor.portalonce.data.api.model.configuration.ScreenMaintenanceResponse
import es.valrelor.portalonce.data.api.model.configuration.WarningMaintenanceResponse
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.DayModel
import es.valrelor.portalonce.domain.model.ForceUpdateModel
import es.valrelor.portalonce.domain.model.MaintenanceModel
import es.valrelor.portalonce.domain.model.WarningModel

/**
 * The sos flag and sosUsers are taken from the forceUpdate block rather than a top-level field. A
 * missing sos becomes false, and sosUsers is passed through even when null.
 */
fun ConfigurationResponse.toConfiguration() : ConfigurationModel {
    return ConfigurationModel(
        (forceUpdate.toForceUpdate()),
        (maintenance.map {
            it.toMaintenance()
        }.toMutableList()),
        (newsAndroid),
        (menuSeller.map {
            it.toItem()
        }.toMutableList()),
        (menuNoSeller.map {
            it.toItem()
        }.toMutableList()),
        (forceUpdate.sos ?: false),
        (forceUpdate.sosUsers),
        (menuCommonZone?.map {
            it.toItem()
        }?.toMutableList() ?: mutableListOf()),
        (warning?.toWarning())
    )
}

fun DayMaintenanceResponse.toDay() : DayModel {
    return DayModel(
        (day),
        (start),
        (end),
        (alertTitle),
        (alertMessage)
    )
}

/**
 * Copies only version, message and urlAndroid; the sos fields of the same response are consumed in
 * toConfiguration.
 */
fun ForceUpdateResponse.toForceUpdate() : ForceUpdateModel {
    return ForceUpdateModel(
        (this.version),
        (this.message),
        (urlAndroid)
    )
}

/**
 * Each screen keeps its own day list, mapped one to one through toDay.
 */
fun ScreenMaintenanceResponse.toMaintenance() : MaintenanceModel {
    return MaintenanceModel(
        (screen),
        (days.map {
            it.toDay()
        }.toMutableList())
    )
}

/**
 * The four date and hour values pass through unparsed, in start-then-end order.
 */
fun WarningMaintenanceResponse.toWarning() : WarningModel {
    return WarningModel(
        (this.message),
        startDate,startHour, endDate, endHour
    )
}
