package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

/**
 * The raw bytes of a downloaded PDF.
 */
class PDFResult(val data: ByteArray) : DomainModel()
