/*
 * Loads a leave request's detail by code, year and type, shows it, and asks the view for an
 * attachment when the detail names a document not yet provided. uploadFile copies the chosen URI
 * to cache, checks the size of the copy, then sends the request code with the Base64 content and
 * file name. The send reply is an ErrorModel: idError 0 goes to the dismissable result dialog, and
 * any other id goes to a plain message.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest

import android.net.Uri
import es.valrelor.portalonce.domain.model.DetailLeaveRequestDetailModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.repository.UriFileHelper
import app.interactors.CodeYearTypeSaveInteractor
import app.interactors.SubmitRequestCode
import leaverequestview.DetailLeaveRequestView
import utils.FileUtils

class DetailLeaveRequestPresenter(
        private val remuneratedPermissionsInteractor: CodeYearTypeSaveInteractor,
        private val sendDetailLeaveRequestFileInteractor: SubmitRequestCode,
        private val fileManager: UriFileHelper
): BasePresenter<DetailLeaveRequestView>(){

    private var firstLoad: Boolean = true

    private fun successGetPermissions(model: DomainModel) {
        view.hideProgress()
        val permissionsDetail = model as DetailLeaveRequestDetailModel
        view.showLeaveRequestDetail(permissionsDetail)
        permissionsDetail.documentationValue?.let { fileName ->
            if (fileName.isNotBlank() && permissionsDetail.documentation == false)
                view.showAttachFile()
        }
    }

    private fun successUploadFile(model: DomainModel) {
        view.hideProgress()
        val errorModel = model as ErrorModel
        when (errorModel.idError) {
            // A null msgError becomes an empty string in both branches.
            0 -> view.showSendFileResult(errorModel.msgError.orEmpty())
            else -> view.showMessage(errorModel.msgError.orEmpty())
        }
    }

    override fun onViewAttached() {
    }

    override fun isGestionaEnabled(): Boolean {
        return firstLoad
    }

    /**
     * Needs an attached view, since it shows progress before the request runs.
     */
    fun requestRemuneratedPermissions(queryRequestResult: QueryRequestResult) {
        view.showProgress()
        remuneratedPermissionsInteractor.setCodeYearType(queryRequestResult.requestCode,
                queryRequestResult.requestYear, queryRequestResult.acronymType)
        execute(remuneratedPermissionsInteractor, ::successGetPermissions)
    }

    fun uploadFile(requestCode: String, uri: Uri?){
        val file = fileManager.copyUriToCache(uri)
        // A null uri always gets the mandatory-file message, whatever copyUriToCache returned.
        if (uri == null)
            view.showAttachFileMandatory()
        else if (file != null && FileUtils.exceedsMaxSize(file))
            view.showUploadSuccess()
        else
        {
            view.showProgress()
            // Content and name are read from the uri itself, not from the cached copy made above.
            sendDetailLeaveRequestFileInteractor.setRequestCode(requestCode, fileManager.getBase64(uri), fileManager.getFileName(uri))
            execute(sendDetailLeaveRequestFileInteractor, ::successUploadFile)
        }
    }
}
