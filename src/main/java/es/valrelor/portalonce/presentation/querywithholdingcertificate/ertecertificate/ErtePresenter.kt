/*
 * Keeps the certificate from the activity and, on download, gives the view its PDF data with a
 * built file name, then records the download with the tracker.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.ertecertificate

import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import javax.inject.Inject
import app.tracking.AppTracker as Tracker

class ErtePresenter @Inject constructor(
    private val tracking: Tracker
) : BasePresenter<ErteCertificateView>() {

    override fun isGestionaEnabled(): Boolean {
        return true
    }

    private lateinit var certificateModel: WithholdingCertificateModel

    override fun onViewAttached() {
    }

    fun downloadCertificate() {
        // When certificado or its PDF data is null, nothing happens, not even tracking.
        // setCertificate must have run first, or the lateinit model throws.
        val certificate = certificateModel.certificado?.pDFIRPF
        if (certificate != null) {
            // Null fields print as "null". For example, identificador 7, anio 20 and orden 3 give
            // ERTE_7_20_3.pdf.
            val filename =
                "ERTE_${certificateModel.certificado?.identificador}_${certificateModel.certificado?.anio}_${certificateModel.certificado?.orden}.pdf"
            view.showCertificateData(filename, certificate)

            tracking.trackWithholdingCertificateDownload()
        }
    }

    /**
     * Establece los datos del certificado
     */
    fun setCertificate(extraCertificate: WithholdingCertificateModel) {
        certificateModel = extraCertificate
        view.showError(certificateModel.text)
    }
}
