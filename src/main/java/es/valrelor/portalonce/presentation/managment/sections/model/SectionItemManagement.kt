/*
 * Adds nested options, a target class, a tracking tag and back-button visibility to SectionItem.
 */
package es.valrelor.portalonce.presentation.managment.sections.model

open class SectionItemManagement(
    id: Int,
    title: String,
    image: Int = 0,
    navigable: Boolean = true,
    isLink: Boolean = false,
    val options: List<SectionItemManagement>?,
    val navigate: Class<*>?,
    val tagTracking: Int?,
    val visibilityBackButton: Int
) : SectionItem(id, title, image, navigable, isLink)
