/*
 * Shows a title, a switch and a value text that displays one attribute string while checked and
 * another while unchecked, all inflated from one layout. The internal checked-change listener
 * first swaps the value text and then forwards the event to the listener given to setListener, so
 * outside code sees a change only after the text is updated.
 */
package es.valrelor.portalonce.presentation.widget

import extensions.setClickableSpan
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import es.valrelor.portalonce.R

class SwitchCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Children found by findCachedView, keyed by id; only non-null lookups are stored.
     */
    val viewCache = mutableMapOf<Int, View?>()

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        readAttributes(attrs)
    }

    /**
     * Inflates first so the children exist. When attrs is null, no texts are set and no
     * checked-change listener is installed, so the value text never switches and the listener
     * given to setListener is never called.
     */
    private fun readAttributes(attributes: AttributeSet?) {
        val textS: String?
        val textO: String?
        LayoutInflater.from(context).inflate(R.layout.switch_custom, this, true)
        attributes?.let {
            val ta = context.obtainStyledAttributes(attributes, R.styleable.CustomSwitch, 0, 0)

            // 2: title, 1: text when checked, 0: text when unchecked
            val title : String? = ta.getString(2)
            textO = ta.getString(0)
            textS = ta.getString(1)

            findCachedView<AppCompatTextView?>(R.id.tvTitleSwitch)!!.setText(title)
            // The starting value text follows the checked state that the layout gives the switch.
            if (findCachedView<Switch?>(R.id.switchButton)!!.isChecked)
                findCachedView<TextView?>(R.id.tvValueSwitch)!!.setText(textS)
            else
                findCachedView<TextView?>(R.id.tvValueSwitch)!!.setText(textO)

            findCachedView<Switch?>(R.id.switchButton)!!.setOnCheckedChangeListener { buttonView, isChecked ->
                findCachedView<TextView?>(R.id.tvValueSwitch)!!.setText(if (findCachedView<Switch?>(R.id.switchButton)!!.isChecked) textS else textO)
                // Runs after the text update, and only if setListener was called before the
                // change.
                checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }

            ta.recycle()
        }
    }

    fun <T : View?> findCachedView(@IdRes viewId: Int): T? {
        return viewCache[viewId] as T? ?: findViewById<T>(viewId)?.apply {
            viewCache[viewId] = this
        }
    }

    fun isChecked2(): Boolean{
        return findCachedView<Switch?>(R.id.switchButton)!!.isChecked
    }
    val isChecked: Boolean get() = isChecked2()

    fun setTextSpan(text: String, index: Int, clickSpan: () -> Unit ) {
        // Passes the same text and index to the setClickableSpan extension and calls clickSpan
        // when the span is tapped.
        findCachedView<AppCompatTextView?>(R.id.tvTitleSwitch)!!.setClickableSpan(text, index) {
            clickSpan.invoke()
        }
    }

    fun setCheckedSwitch( isChecked: Boolean ) {
        // CompoundButton.setChecked fires the change listener only when the state actually
        // changes, so setting the current value neither updates the text nor reaches the listener
        // given to setListener.
        findCachedView<Switch?>(R.id.switchButton)!!.setChecked( isChecked )
    }

    fun setListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener) {
        this.checkedChangeListener = checkedChangeListener
    }

    fun setSwitchContentDescription(contentDescription: String){
        findCachedView<Switch?>(R.id.switchButton)!!.contentDescription = contentDescription
    }

    fun setText(text: String){
        // Replaces the title, not the value text.
        findCachedView<AppCompatTextView?>(R.id.tvTitleSwitch)!!.setText(text)
    }

    fun setTitleHTMLText(text: String){
        findCachedView<AppCompatTextView?>(R.id.tvTitleSwitch)!!.setText(Html.fromHtml(text))
    }

    fun setTitleOnClickListener( onClickListener: () -> Unit ) {
        findCachedView<AppCompatTextView?>(R.id.tvTitleSwitch)!!.setOnClickListener {
            onClickListener.invoke()
        }
    }

}
