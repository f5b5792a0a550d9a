/*
 * Binds a list of in-kind remuneration entries to cards in a RecyclerView. The RecyclerView sizes
 * the list through getItemCount, inflates one card per holder in onCreateViewHolder, then fills
 * the four text fields of that card for each position in onBindViewHolder. The list is taken as
 * given, including null entries.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate.showwithholdingcertificate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import es.valrelor.portalonce.R.id as ViewIds

import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.withholdingcertificate.RetribEspecie

class WithholdingCertificateAdapter(
    private val remunerations: ArrayList<RetribEspecie?>,
    private val context: ShowWithholdingCertificateActivity
) : RecyclerView.Adapter<WithholdingCertificateAdapter.WithholdingViewHolder>() {

    class WithholdingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once if the card layout lacks any of these ids.
         */
        val concepto = itemView.findViewById<TextView>(ViewIds.conceptoText)!!
        val ingresosCuentaEfectuados = itemView.findViewById<TextView>(ViewIds.ingresosEfectuadosText)!!
        val ingresosCuentaRepercutidos = itemView.findViewById<TextView>(ViewIds.ingresosRepercutidosText)!!
        val valoracion = itemView.findViewById<TextView>(ViewIds.valoracionText)!!
    }

    override fun onBindViewHolder(holder: WithholdingViewHolder, position: Int) {
        // A null entry sets all four texts to null, so the card shows blank fields.
        with(remunerations.get(position)) {
            holder.concepto.text = this?.concepto
            holder.ingresosCuentaEfectuados.text = this?.ingresosCuentaEfectuados
            holder.ingresosCuentaRepercutidos.text = this?.ingresosCuentaRepercutidos
            holder.valoracion.text = this?.valoracion
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WithholdingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cardview_withholding_certificate, parent, false)
    )

    override fun getItemCount(): Int = remunerations.size
}
