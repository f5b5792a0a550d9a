/*
 * Stores a document id and a file name through setIdDocFileName, then on run passes both to
 * FormativeApi.getFormativeCertificate and returns its DomainModel; both start empty.
 */
package app.interactors

import app.domain.repository.FormativeApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByIdDocFile(private val repository: FormativeApi): Interactor() {
    private var idDoc = ""
    private var fileName = ""
    override suspend fun run(): DomainModel =repository.getFormativeCertificate(idDoc, fileName)

    fun setIdDocFileName(idDoc: String, fileName: String) {
        this.idDoc= idDoc
        this.fileName = fileName
    }
}
