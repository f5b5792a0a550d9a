/*
 * A clickable row that shows its title as placeholder text until a value is set, then shows the
 * value with the title as a visible label above it. Whether the label is visible is the only
 * record of whether a value exists. setText makes the label visible through markValid, while
 * initViews and clear hide it again. Until setText runs, value and hasValue read back as empty.
 * Clicks anywhere on the layout go to the subclass through onSelect.
 */
package app.domain.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import es.valrelor.portalonce.R.styleable as AttrSets
import es.valrelor.portalonce.R.id as ViewIds
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R

/**
 * Define una vista personalizada para seleccionar texto mediante una interfaz interactiva. Este componente
 * muestra un título, opcionalmente un mensaje, y permite al usuario seleccionar un valor desde un diálogo.
 * Es compatible con estados habilitado/deshabilitado y mensajes de validación.
 */
abstract class TextSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Filled from the attribute set at construction; nothing in this class reads it after storing
     * it, so only subclasses can make use of it.
     */
    var titleDialog = ""

    /**
     * Each access looks the child up again with findViewById, so these getters work only after the
     * layout has been inflated into this view.
     */
    private val labelView: TextView
        get() = findViewById(ViewIds.label)

    private val valueView: TextView
        get() = findViewById(ViewIds.value)

    private val messageView: TextView
        get() = findViewById(ViewIds.message)

    /**
     * Order matters: the layout must be inflated before readAttributes runs, because setTitle
     * writes into child views that are looked up by ID.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_selector, this, true)
        readAttributes(attrs)
        initViews()
        setOnClickListener { onSelect() }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, AttrSets.TextSelector, 0, 0)
            // Index 0 of the styleable sets the title text on both children, and index 2 fills
            // titleDialog; no other indices are read here.
            if (a.hasValue(0)) {
                setTitle(a.getString(0))
            }
            if (a.hasValue(2)) {
                titleDialog = a.getString(2).toString()
            }

            a.recycle()
        }
    }

    private fun initViews() {
        labelView.visibility = View.INVISIBLE
        valueView.setTextColor(ContextColorCompat.getColor(context, R.color.lightSlateGray))
    }

    protected fun markValid() {
        labelView.visibility = View.VISIBLE
        valueView.setTextColor(ContextColorCompat.getColor(context, R.color.msuGreen))
    }

    /** Verifica si la vista tiene un valor seleccionado. */
    fun hasValue(): Boolean {
        return value.isNotEmpty()
    }

    /** Establece el título del selector. */
    fun setTitle(title: String?) {
        labelView.text = title
        valueView.text = title
    }

    /** Verifica si la etiqueta del selector está visible. */
    fun isLabelVisible(): Boolean {
        return labelView.visibility == View.VISIBLE
    }

    /** Obtiene el texto actual mostrado en el selector. */
    val value: String
        get() = if (isLabelVisible()) {
            valueView.text.toString()
        } else {
            ""
        }

    /** Muestra un mensaje en la vista. */
    fun showMessage(message: String) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    /** Oculta cualquier mensaje mostrado en la vista. */
    fun hideMessage() {
        messageView.text = ""
        messageView.visibility = View.GONE
    }

    /** Cambia el color del valor cuando el selector se deshabilita. */
    fun setCustomEnabled(enabled: Boolean) {
        // Only the disabled case changes the colour; passing true leaves whatever colour initViews
        // or markValid last set.
        if (!enabled) {
            valueView.setTextColor(ContextColorCompat.getColor(context, R.color.sonicSilver))
        }
    }

    /** Quita el valor: vuelve a mostrar el título en su lugar y oculta el mensaje. */
    fun clear() {
        // Restores the placeholder by copying the label's title back into the value view;
        // initViews then hides the label, so value reads as empty again.
        valueView.text = labelView.text
        initViews()
        hideMessage()
    }

    /** Establece el texto mostrado en el selector. */
    fun setText(text: String) {
        valueView.text = text
        markValid()
    }

    abstract fun onSelect()
}
