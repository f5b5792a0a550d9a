/*
 * Adds a url to a management entry; every other value passes unchanged to SectionItemManagement.
 */
package es.valrelor.portalonce.presentation.managment.sections.model

/**
 * Constructed with both an image and a url, with tracking and back-button settings inherited.
 */
class SectionItemCommonZone(
    id: Int,
    title: String,
    image: Int = 0,
    navigable: Boolean = true,
    isLink: Boolean = false,
    options: List<SectionItemManagement>?,
    navigate: Class<*>?,
    tagTracking: Int?,
    visibilityBackButton: Int,
    val url: String
) : SectionItemManagement(id, title, image, navigable, isLink, options, navigate, tagTracking, visibilityBackButton)
