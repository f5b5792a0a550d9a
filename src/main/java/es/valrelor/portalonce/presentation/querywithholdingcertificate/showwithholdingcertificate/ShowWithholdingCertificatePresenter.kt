/*
 * Shows one withholding certificate. loadCertificate stores the certificate and starts a fetch of
 * extra info through the interactor. The success callback fills the view's sections from both the
 * fetched OnceInfoModel and the stored certificate. The printed type (tipoImpreso) decides which
 * detail section is shown. downloadPdf reads the same stored certificate, so loadCertificate must
 * run before either path.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate

import utils.StringUtils
import app.interactors.FetchOnceInfoByYear
import es.valrelor.portalonce.domain.model.Certificado
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.OnceInfoModel
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.tracking.AppTracker as Tracker2

class ShowWithholdingCertificatePresenter(
    private val tracking: Tracker2,
    private val getOnceInfoInteractor: FetchOnceInfoByYear
) : BasePresenter<ShowWithholdingCertificateView>() {
    /**
     * Set only by loadCertificate. Reading it before then throws
     * UninitializedPropertyAccessException, for example if downloadPdf runs first.
     */
    private lateinit var model: Certificado

    private var backEnabled: Boolean = true
    override fun isGestionaEnabled(): Boolean = backEnabled

    private fun getOnceInfo() {
        view.showProgress()

        with(getOnceInfoInteractor) {
            setYear(view.getWithholdingId())
            // Inside with, this is the interactor itself. The result comes back to
            // onSuccessGetInfo.
            execute(this, ::onSuccessGetInfo)
        }
    }

    override fun onViewAttached() {
        tracking.trackWithholdingCertificateScreen()
    }

    /**
     * The parameter model is the fetched info, cast to OnceInfoModel on the next line; this.model
     * is the stored certificate. A result of any other type makes the cast throw
     * ClassCastException.
     */
    private fun onSuccessGetInfo(model: DomainModel) {
        view.hideProgress()
        model as OnceInfoModel
        // Null certificate fields are passed as empty strings.
        view.showDates(this.model.nIFPerceptor ?: "", this.model.apellidosNombreRSPerceptor ?: "")

        view.showPaymentDetails(
            model.nif,
            model.name,
            model.streetType,
            model.streetName,
            model.number,
            model.city,
            model.province,
            model.postalCode
        )

        // Type V5 gets the flat detail section, built from the first in-kind entry only. Every
        // other type, DEFAULT included, gets the in-kind list instead.
        if (CertificateTypeParser.parseCertificateType(this.model.tipoImpreso ?: "") == CertificateType.V5) {
            val valoracion = this.model.retribEspecie?.get(0)?.valoracion
            val ingresosCuentaRepercutidos = this.model.retribEspecie?.get(0)?.ingresosCuentaRepercutidos
            view.showCertificateDetails(
                StringUtils.orDefault(this.model.impDinerTot),
                StringUtils.orDefault(this.model.retenDinerTot),
                StringUtils.orDefault(valoracion),
                StringUtils.orDefault(ingresosCuentaRepercutidos),
                StringUtils.orDefault(this.model.retribDinerInf),
                StringUtils.orDefault(this.model.porcDinerInf),
                StringUtils.orDefault(this.model.impDinerInf),
                StringUtils.orDefault(this.model.retenDinerInf),
                StringUtils.orDefault(this.model.retribEspInf),
                StringUtils.orDefault(this.model.porcEspInf),
                StringUtils.orDefault(this.model.impEspInf),
                StringUtils.orDefault(this.model.retenEspInf),
                StringUtils.orDefault(this.model.valorContribPlanPension)
            )
        } else {
            // Only entries with no empty field are shown
            val retribEspecies = this.model.retribEspecie?.filter {
                // A null entry passes this filter, because it?.concepto is null and null != "" is
                // true; the adapter then shows it with blank texts.
                it?.concepto != "" && it?.valoracion != "" && it?.ingresosCuentaEfectuados != "" && it?.ingresosCuentaRepercutidos != ""
            } ?: arrayListOf()
            view.showInKindRetributions(
                StringUtils.orDefault(this.model.retenDinerTot),
                StringUtils.orDefault(this.model.impDinerTot),
                CertificateTypeParser.parseCertificateType(this.model.tipoImpreso ?: ""),
                StringUtils.orDefault(this.model.valorContribPlanPension),
                StringUtils.orDefault(this.model.impReducArticulos),
                retribEspecies
            )
        }

        // The type is parsed again here and in showCertificate, so these sections can also vary by
        // type.
        view.showCertificateTotals(
            StringUtils.orDefault(this.model.impDietasExentas),
            StringUtils.orDefault(this.model.impIndemnExentas),
            StringUtils.orDefault(this.model.impOtrosExentas),
            StringUtils.orDefault(this.model.impCotizSegSocial),
            CertificateTypeParser.parseCertificateType(this.model.tipoImpreso ?: "")
        )

        view.showAmounts(
            StringUtils.orDefault(this.model.retenDinerProf),
            StringUtils.orDefault(this.model.impDinerProf)
        )

        view.showCertificate(
            StringUtils.orDefault(this.model.retenDinerPremios),
            StringUtils.orDefault(this.model.impDinerPremios),
            StringUtils.orDefault(this.model.valorEspPremios),
            StringUtils.orDefault(this.model.ingrEfecPremios),
            StringUtils.orDefault(this.model.ingrReperPremios),
            CertificateTypeParser.parseCertificateType(this.model.tipoImpreso ?: "")
        )
    }

    fun downloadPdf() {
        // Nothing is shown or tracked when the certificate has no PDF.
        model.pDFIRPF?.let {
            // Null parts print as "null". For example, identificador A, anio Y and orden 3 give
            // "IRPF_A_Y_3.pdf".
            val fileName = "IRPF_${model.identificador}_${model.anio}_${model.orden}.pdf"
            view.showCertificateData(fileName, it)
            tracking.trackWithholdingCertificateDownload()
        }
    }

    fun loadCertificate(extraCertificate: WithholdingCertificateModel) {
        // Throws NullPointerException when the model carries no certificado, so the fetch never
        // starts.
        model = extraCertificate.certificado!!
        getOnceInfo()
    }

    enum class CertificateType {
        C4,
        N4,
        V4,
        V5,
        DEFAULT
    }

    companion object CertificateTypeParser {
        // Strips the "WFOR-" prefix; unknown types map to DEFAULT
        fun parseCertificateType(type: String): CertificateType = try {
            CertificateType.valueOf(type.replace("WFOR-", ""))
        } catch (exc: IllegalArgumentException) {
            CertificateType.DEFAULT
        }
    }
}
