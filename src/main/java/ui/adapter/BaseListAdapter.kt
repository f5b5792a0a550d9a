/*
 * Shared RecyclerView adapter base whose view types double as layout resource IDs: subclasses map
 * each item to a type and wrap the inflated view in a holder.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Clase abstracta encargada de mapear un item de la lista en un ViewHolder segun el tipo de vista. Para ello,
 * ofrece dos métodos que deben implementar las subclases: [getViewType] es el responsable de definir el tipo de
 * vista para una determinada posición.
 * [createViewHolder] recibe un [View] vacío que ha sido inflado con el ID de layout que define el tipo de vista que
 * se devuelve en [getViewType].
 */
abstract class BaseListAdapter<T : Any>(private val list: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getViewType(position: Int, item: T): Int

    abstract fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is passed straight to inflate, so getViewType must return a valid layout ID.
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(view, viewType)
    }
}
