/*
 * Screen that displays a text loaded by GarleRexPresenter and sends the authorizations entered in
 * its list back through it. onCreate sets up the toolbar with an up button and attaches this
 * activity as the presenter's view. The send button forwards the list's requests only after they
 * validate. The presenter replies through the GarleRexView callbacks below: showText fills msg,
 * and closeOnSuccess leaves the screen.
 */
package es.valrelor.portalonce.presentation.garlerex

import android.os.Bundle
import android.view.MenuItem
import androidx.core.text.HtmlCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.garlerex.customview.GarleRexList
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_authorization_excess_hour.*
import garlerex.GarleRexView

class AuthorizationExcessHoursActivity : BaseActivity(), GarleRexView {

    /**
     * lateinit: reading it before appComponent injects it in initInjection throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var presenter: GarleRexPresenter


    override fun getLayoutId(): Int {
        return R.layout.activity_authorization_excess_hour
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        // Unchecked cast: generic type arguments are erased, so this succeeds at runtime for any
        // BasePresenter.
        return presenter as BasePresenter<BaseView>
    }

    override fun initInjection() {
        appComponent.injectAuthorizationExcessHours(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // An empty title keeps the toolbar free of label text next to the up arrow.
        title = ""
        presenter.attachView(this)
        btn_bhxh_send.setOnClickListener({
            // The cast fails at runtime if the listAuthorizations view in the layout is not an
            // GarleRexList.
            val listView = listAuthorizations as GarleRexList
            // If validation fails, nothing is sent and no progress is shown.
            if(listView.validateItems()) {
                presenter.sendAuthorization(listAuthorizations.getAuthorizationExcessHours())
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returning true marks the up event as consumed.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun closeOnSuccess() {
        navigator.navigateToSuccess(this)
        // Finishing after navigating removes this screen from the back stack, so Back does not
        // return to a submitted form.
        finish()
    }

    override fun showText(text: String){
        // HTML rendering folds raw newlines into spaces, so they become breaks first. For example,
        // "a\nb" becomes "a<br/>b" and shows on two lines.
        msg.text = HtmlCompat.fromHtml(text.replace("\n", "<br/>"),HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
