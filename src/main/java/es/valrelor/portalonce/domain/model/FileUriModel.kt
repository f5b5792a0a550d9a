/*
 * Wraps a nullable Android Uri so it can be passed around as a DomainModel.
 */
package es.valrelor.portalonce.domain.model

import android.net.Uri

data class FileUriModel(
    val uri: Uri?
) : DomainModel()
