/*
 * Builds the other-documents model by nesting mappers: the response maps its docData, that maps
 * its single docList entry, and that maps each document to a DocumentResult. Every level uses safe
 * calls, so a null at any step leaves that part of the model null instead of an empty value; error
 * is likewise mapped only when present.
 */
package app.mapper

import app.model.document.DocumentResult
import app.model.document.OtherDocumentResult
import es.valrelor.portalonce.data.api.model.otherdocuments.DocumentDataListResponse
import es.valrelor.portalonce.data.api.model.otherdocuments.DocumentDataResponse
import es.valrelor.portalonce.data.api.model.otherdocuments.DocumentResponse
import es.valrelor.portalonce.data.api.model.otherdocuments.OtherDocumentsResponse
import es.valrelor.portalonce.domain.model.OtherDocumentsModel
import es.valrelor.portalonce.domain.model.result.OtherDocumentsListResult

fun DocumentResponse.toDocumentModel(): DocumentResult{
    return DocumentResult(
        description = description,
        title = title,
        docPdf = docPdf
    )
}

fun DocumentDataResponse.toDocumentDataModel(): OtherDocumentResult{
    return OtherDocumentResult(
        uniqueCode = uniqueCode,
        documents = documents?.map { it.toDocumentModel() }
    )
}

fun OtherDocumentsResponse.toOtherDocumentsModel(): OtherDocumentsModel{
    return OtherDocumentsModel(
        docData = docData?.toDocumentDataListResult(),
        text = text,
        error = error?.toErrorModel()
    )
}

fun DocumentDataListResponse.toDocumentDataListResult(): OtherDocumentsListResult {
    return OtherDocumentsListResult(
        docList = docList?.toDocumentDataModel()
    )
}
