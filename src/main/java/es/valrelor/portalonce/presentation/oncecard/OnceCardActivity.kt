/*
 * Shows the user's card as a number, a CODE_128 barcode and a QR code, and lets the user download
 * a passbook file. The activity attaches itself to the injected presenter in onCreate and asks it
 * for the code. The presenter answers through the OnceCardView callbacks: showUserName,
 * showCodeNumber and showBarcode fill the screen, and openFile hands the downloaded file to
 * another app. Both code bitmaps are drawn only after layout, so they take the measured size of
 * their ImageView.
 */
package es.valrelor.portalonce.presentation.oncecard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_once_card.*
import app.util.encodeBarcodeBitmap
import extensions.hide as gone
import extensions.hide
import extensions.show
import views.OnceCardView

class OnceCardActivity : BaseActivity(), OnceCardView {

    @Inject
    lateinit var presenter: OnceCardPresenter

    override fun initInjection() {
        appComponent.injectOnceCard(this)
    }

    /**
     * Unchecked cast that relies on OnceCardPresenter being a BasePresenter of OnceCardView,
     * widened to the base view type.
     */
    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onRetryRequested() {
        // After the base retry handling runs, this screen closes instead of reloading.
        super.onRetryRequested()
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_once_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.menu_once_card)
        setupToolbar()
        // requestCode calls view.showProgress at once, so the view is attached before it.
        presenter.attachView(this)
        presenter.requestCode()
        setNamePage(getString(R.string.tracking_screen_menu_once_card))
        // Download goes through the presenter, which reports back through openFile.
        download_once_card.setOnClickListener(this::onDownloadClick)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onDownloadClick(view: View) {
        presenter.downloadPassbook()
    }

    override fun showUserName(fullname: String) {
        user_name_card.text = fullname
        clInfoUser.show()
    }

    override fun showCodeNumber(codDec: String) {
        cod_num_card.text = codDec
        // Spaces the digits so each one is read out separately, e.g. "123" becomes "1 2 3"; every
        // character must be a digit, or toInt throws.
        cod_num_card.contentDescription = codDec.map { it.toString().toInt() }.joinToString(" ")
        clNumberCard.show()
    }

    override fun showBarcode(code: String) {
        try {
            renderBarcode(imageBarcode, code, BarcodeFormat.CODE_128)
            renderBarcode(imageQR, code, BarcodeFormat.QR_CODE)

            // Forces full screen brightness for this window while the codes are shown.
            val lp = window.attributes
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = lp

            imageBarcode.show()
            viewQrCode.show()

        } catch (e: WriterException) {
            e.printStackTrace()
            // hide and gone are the same extension, imported under two names.
            imageBarcode.hide()
            viewQrCode.gone()
        }
    }

    override fun openFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)

        try {
            intent.setData(uri)
            // Grants the receiving app read access to the content Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "Open File")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chooser)
        } catch (ex: Exception) { }
    }

    // Draws the code once the view has been laid out, so the bitmap matches its size
    private fun renderBarcode(view: ImageView, code: String, format: BarcodeFormat) {
        // Both codes are drawn through this deferred path, each in its own listener.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself and
                // draws only once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Width and height are read here because they are only set after layout; before it
                // they are zero.
                view.setImageBitmap(encodeBarcodeBitmap(code, format, view.width, view.height))
            }
        })
    }

    private fun setupToolbar() {
        // The synthetic toolbar reference is cast so it can become the support action bar.
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
