/*
 * A compound view for bank account details. It inflates view_bank_data into itself and can take
 * its title from an XML attribute. setDataBank copies each field of a BankDataModel into the
 * matching TextInput child. The title is set once, while the view is built, and the fields only
 * when setDataBank is called.
 */
package es.valrelor.portalonce.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.BankDataModel

class DataBankView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    init {
        initAttributes(attributeSet)
    }

    private fun initAttributes(attr: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.view_bank_data, this, true)
        attr?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.DataBankView, 0, 0)
            // The title changes only when the styleable entry at index 1 is set; otherwise the
            // layout's own bankTitle text stays.
            if (a.hasValue(1)) {
                findViewById<AppCompatTextView>(R.id.bankTitle).text =
                    a.getString(1)
            }
            // The TypedArray must be recycled after reading.
            a.recycle()
        }
    }

    /**
     * Overwrites all seven fields on every call, using the model values as given.
     */
    fun setDataBank(model: BankDataModel) {
        findViewById<TextInput>(R.id.entityName).text = model.entityName
        findViewById<TextInput>(R.id.officeName).text = model.officeName
        findViewById<TextInput>(R.id.entityNumber).text = model.entityNumber
        findViewById<TextInput>(R.id.officeNumber).text = model.officeNumber
        findViewById<TextInput>(R.id.dc).text = model.dc
        findViewById<TextInput>(R.id.numberAccount).text = model.numberAccount
        findViewById<TextInput>(R.id.iban).text = model.iban
    }
}
