/*
 * Shows a fixed caption screen, reached from the sale detail button. It inflates its layout, sets
 * a toolbar with an up arrow and a fixed title, attaches itself to the CommonPresenter and records
 * the page name. Pressing up on the toolbar behaves like back.
 */
package es.valrelor.portalonce.presentation.querysales.showsales.showsaledetail

import android.os.Bundle
import android.view.MenuItem

import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.common.CommonPresenter

class ShowSaleDetailCaptionActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_show_sale_detail_caption

    lateinit var presenter: CommonPresenter

    /**
     * No cast is needed here, because the compiler accepts CommonPresenter as a
     * BasePresenter<BaseView> directly, unlike the sale detail screen's presenter.
     */
    override fun createPresenter(): BasePresenter<BaseView> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.myToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.sales_caption_title)
        presenter.attachView(this)
        setNamePage(getString(R.string.tracking_screen_management_paySheet_sales_caption))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up on the toolbar is handled like back; other items go to the base class.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun initInjection() {
        appComponent.injectShowSaleDetailCaption(this)
    }
}
