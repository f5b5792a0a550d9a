/*
 * Carries the app configuration in domain form: update and maintenance rules, news text, the
 * seller, non-seller and common-zone menus, the emergency flag, SOS users and an optional warning.
 * Equals and hashCode walk the nine fields in the same order, so two configurations match only
 * when every list holds equal items in the same order and both nullable fields agree.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemCommonZone
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemManagement

/**
 * Modelo de la configuración a nivel de dominio
 */
class ConfigurationModel(val forceUpdate: ForceUpdateModel,
                         val maintenance: List<MaintenanceModel>,
                         val news: String,
                         val menuSeller: List<SectionItemManagement>,
                         val menuNoSeller: List<SectionItemManagement>,
                         val emergencyMode: Boolean,
                         val sosUsers: List<String>?,
                         val menuCommonZone: List<SectionItemCommonZone>,
                         val warning: WarningModel?) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurationModel) return false

        if (forceUpdate != other.forceUpdate) return false
        if (maintenance != other.maintenance) return false
        if (news != other.news) return false
        if (menuSeller != other.menuSeller) return false
        if (menuNoSeller != other.menuNoSeller) return false
        if (emergencyMode != other.emergencyMode) return false
        // A null sosUsers list is not equal to an empty one, because null matches only null.
        if (sosUsers != other.sosUsers) return false
        if (menuCommonZone != other.menuCommonZone) return false
        if (warning != other.warning) return false

        return true
    }

    override fun hashCode(): Int {
        var result = forceUpdate.hashCode()
        result = 31 * result + maintenance.hashCode()
        result = 31 * result + news.hashCode()
        result = 31 * result + menuSeller.hashCode()
        result = 31 * result + menuNoSeller.hashCode()
        // The flag is folded in as 1 for true and 0 for false, the same way DataItemModel hashes
        // its boolean.
        result = 31 * result + (if (emergencyMode) 1 else 0)
        result = 31 * result + (sosUsers?.hashCode() ?: 0)
        result = 31 * result + menuCommonZone.hashCode()
        // A missing warning adds 0, so it hashes the same as a warning whose own hashCode is 0,
        // while equals still tells the two apart.
        result = 31 * result + (warning?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfigurationModel(forceUpdate=$forceUpdate, maintenance=$maintenance, news=$news, menuSeller=$menuSeller, menuNoSeller=$menuNoSeller, emergencyMode=$emergencyMode, sosUsers=$sosUsers, menuCommonZone=$menuCommonZone, warning=$warning)"
    }
}
