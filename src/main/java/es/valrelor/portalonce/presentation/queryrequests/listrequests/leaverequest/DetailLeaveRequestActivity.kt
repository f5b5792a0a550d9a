/*
 * Shows the detail of a leave request and lets the user attach a supporting file. On creation it
 * attaches itself to the injected presenter and asks for the detail of the request carried in the
 * intent. The presenter answers through showLeaveRequestDetail, which builds label/value items and
 * shows them in a fragment in the details container. It calls showAttachFile when a document is
 * still owed. The send button hands the picked file or photo URI back to the presenter, and the
 * outcome returns through showSendFileResult, showAttachFileMandatory or showMessage.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.leaverequest

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.DetailLeaveRequestDetailModel
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.portalonce.presentation.queryrequests.listrequests.DetailRequestsActivity
import es.valrelor.portalonce.R.id as ViewIds
import javax.inject.Inject
import leaverequestview.DetailLeaveRequestView
import ui.edittext.CustomEditTextFragment
import app.util.FragmentNavigator
import utils.StringUtils

class DetailLeaveRequestActivity: DetailRequestsActivity(), DetailLeaveRequestView {

    /**
     * Filled by appComponent in initInjection. As a lateinit property, reading it before injection
     * throws.
     */
    @Inject
    lateinit var presenter: DetailLeaveRequestPresenter

    override fun initInjection() {
        appComponent.injectDetailLeaveRequest(this)
    }

    /**
     * Unchecked: the presenter is typed on DetailLeaveRequestView, and erased generics let the
     * cast pass at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching comes first because requestRemuneratedPermissions calls the view at once to
        // show progress.
        presenter.attachView(this)
        presenter.requestRemuneratedPermissions(getRequestFromIntent())
    }

    override fun showLeaveRequestDetail(detailLeaveRequestDetail: DetailLeaveRequestDetailModel) {
        val listItems = mutableListOf<DataItem>()
        // The observations row comes first and is added only when createObservationsItem returns
        // non-null.
        createObservationsItem(detailLeaveRequestDetail.observations)?.let { listItems.add(it) }
        // Dots become slashes, so "a.b.c" shows as "a/b/c". The replace also runs on the
        // placeholder text when the date is missing.
        listItems.add(DataItem(R.string.date_from, StringUtils.textOrPlaceholder(detailLeaveRequestDetail.startDate, this).replace(".","/")))
        listItems.add(DataItem(R.string.date_to, StringUtils.textOrPlaceholder(detailLeaveRequestDetail.endData, this).replace(".","/")))
        // The documentation row appears only when a document name is present and not blank.
        if (!detailLeaveRequestDetail.documentationValue.isNullOrBlank())
            listItems.add(DataItem(R.string.requests_query_docAttached,
                    StringUtils.textOrPlaceholder(detailLeaveRequestDetail.documentationValue, this)))

        val fragment = CustomEditTextFragment.newInstance(ListDataItem(0, listItems, 0))
        FragmentNavigator.showFragment(this, fragment, R.id.containerDetailRequests)
    }

    override fun showAttachFile() {
        // Each call sets the listeners again, replacing earlier ones on the same views.
        findViewById<LinearLayout>(ViewIds.attachFileLayout).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.selectFileText).setOnClickListener { requestFilePickPermission() }
        findViewById<TextView>(ViewIds.takePhotoText).setOnClickListener { requestCameraPermission() }
        findViewById<Button>(ViewIds.sendFileButton).setOnClickListener {
            // A picked file, else a taken photo; with neither, the presenter answers with the
            // mandatory-file message.
            presenter.uploadFile(getRequestFromIntent().requestCode, selectedUri ?: photoUri)
        }
    }

    override fun showAttachFileMandatory() {
        showMessage(getString(R.string.attach_file_mandatory))
    }

    override fun showSendFileResult(message: String) {
        // Dismissing the result dialog closes the screen through onDismissRequested.
        modalDialog.showDismissableDialog(this,
                message,
                { _, _ ->
                    onDismissRequested()
                })
    }

}
