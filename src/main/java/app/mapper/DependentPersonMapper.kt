/*
 * Maps a dependent-person response into the domain model and replaces each null field with an
 * empty string. Arguments are passed by position, so their order must match the DependentPerson
 * constructor parameters.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.listDependentPerson.DependentPersonResponse
import es.valrelor.portalonce.domain.model.DependentPerson

fun DependentPersonResponse.toDependentPerson(): DependentPerson =
    DependentPerson(
        name ?: "",
        middleName ?: "",
        lastName ?: "",
        nIF ?: "",
        birthday ?: "",
        dataValidity ?: "",
        relationship ?: "",
        fullDescendant ?: "",
        numDescentands ?: "",
        gradeDiscapacity ?: "",
        typeDiscapacity ?: "",
        dependentPersonHelp ?: "",
        adoptionYear ?: ""
    )
