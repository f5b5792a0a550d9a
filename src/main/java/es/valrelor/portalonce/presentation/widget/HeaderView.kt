/*
 * A header view that inflates its own title and description layout into itself, then fills those
 * views from XML attributes while it is being built. Child views are found through getCachedView,
 * which keeps each view in viewCache after its first successful lookup. The constructor path
 * (init, then applyAttributes) and the later setTitle and setDescription calls all reach the views
 * this way. The description view is shown or hidden depending on whether it has text.
 */
package es.valrelor.portalonce.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R
import extensions.hide
import extensions.show

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Keys are view ids. Only views that were found get stored, so an id that is not in the layout
     * is searched again on every call.
     */
    val viewCache = mutableMapOf<Int, View>()

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // The inflate has to happen before the attribute block. If it did not, getCachedView would
        // return null and the casts below would throw.
        inflater.inflate(R.layout.view_header, this, true)

        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                it,
                R.styleable.HeaderView,
                0,
                0
            )
            if(attributes.hasValue(R.styleable.HeaderView_title)) {
                (this.getCachedView(R.id.textTitle) as TextView).text =
                    attributes.getString(R.styleable.HeaderView_title)
            }
            // getDimension already returns pixels, with dp or sp units applied. Setting the size
            // in COMPLEX_UNIT_PX avoids scaling it a second time.
            if(attributes.hasValue(R.styleable.HeaderView_title_size))
                (this.getCachedView(R.id.textTitle) as TextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    attributes.getDimension(R.styleable.HeaderView_title_size, 24.0F)
                )

            if(attributes.hasValue(R.styleable.HeaderView_description)) {
                // If the attribute is present but empty, the description is hidden. If the
                // attribute is absent, the visibility from the layout is left as it is.
                if(attributes.getString(R.styleable.HeaderView_description).isNullOrEmpty())
                    (getCachedView(R.id.textDescription) as AppCompatTextView).hide()
                else {
                    (getCachedView(R.id.textDescription) as AppCompatTextView).show()
                    (this.getCachedView(R.id.textDescription) as AppCompatTextView).text = attributes.getString(R.styleable.HeaderView_description)
                }
            }

            // The typed array is recycled only after its last read, because it must not be read
            // once recycled.
            attributes.recycle()
        }
    }

    // Finds a child view by id once and keeps it in the cache.
    fun getCachedView(viewId: Int): View? =
        viewCache[viewId]
            ?: findViewById<View>(viewId)?.let {
                // The view is stored only on a hit, and the same view is then returned.
                viewCache[viewId] = it
                it
            }

    fun setTitle(title: String) {
        (this.getCachedView(R.id.textTitle) as TextView).text = title
    }

    fun setDescription(description: String, contentDescription: String? = null) {
        (getCachedView(R.id.textDescription) as AppCompatTextView).show()
        (this.getCachedView(R.id.textDescription) as AppCompatTextView).text = description
        // With no contentDescription given, screen readers read the visible text. This method
        // always makes the description visible.
        if(contentDescription != null)
            (this.getCachedView(R.id.textDescription) as AppCompatTextView).contentDescription = contentDescription
        else
            (this.getCachedView(R.id.textDescription) as AppCompatTextView).contentDescription = description
    }
}
