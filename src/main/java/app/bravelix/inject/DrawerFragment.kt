/*
 * Abstract activity that fills a fixed information layout from subclass hooks: title, description,
 * image, button text and click listener. In onCreate it sets the content view first, then looks
 * views up through a per-instance cache, installs the toolbar as action bar, injects itself and
 * sets the tracking page name. The options menu routes the up arrow to onHeaderAction and the
 * cancel item to onFooterAction, with visibility taken from the two shows methods.
 */
package app.bravelix.inject

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import es.valrelor.portalonce.R.id as ViewIds
import app.di2.ActivityInjector
import app.navigation.Navigator
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity
import es.valrelor.portalonce.PortalOnceApplication
import es.valrelor.portalonce.R

abstract class DrawerFragment : TrackingAppCompatActivity() {


    /**
     * Must be assigned before its first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    private val viewCache = mutableMapOf<Int, View?>()


    // Looks a view up once and keeps it for later calls
    open fun getViewById(viewId: Int): View? {
        var cached = viewCache[viewId]
        // Only views that were found are stored, so an id absent from the layout is searched again
        // on every call.
        if (cached == null) {
            cached = findViewById(viewId)
            if (cached != null) {
                viewCache[viewId] = cached
            }
        }
        return cached
    }

    val appComponent: ActivityInjector get() = (application as PortalOnceApplication).appComponent

    abstract fun getTitleText(): String
    abstract fun getSubtitle(): String

    abstract fun getImageResId(): Int

    abstract fun getButtonText(): String

    abstract fun getOnClickListener(): View.OnClickListener

    abstract fun onFooterAction()

    abstract fun showsFooterAction(): Boolean

    abstract fun onHeaderAction()

    abstract fun showsHeaderAction(): Boolean

    companion object {}

    override fun onCreate(intent: Bundle?) {
        super.onCreate(intent)
        setContentView(R.layout.activity_information)
        // The casts to non-null widget types fail if the layout lacks these ids. The toolbar cast
        // is nullable, so a missing toolbar just leaves supportActionBar null for the safe calls
        // below.
        getViewById(`ViewIds`.informationTitle).let {
            (it as TextView).text = getTitleText()
        }
        getViewById(`ViewIds`.informationDescription).let {
            (it as TextView).text = getSubtitle()
        }
        getViewById(`ViewIds`.informationImage).let {
            (it as ImageView).setImageResource(getImageResId())
        }
        getViewById(`ViewIds`.informationButton).let {
            (it as Button).setOnClickListener(getOnClickListener())
            it.text = getButtonText()
        }
        getViewById(`ViewIds`.toolbar).let {
            setSupportActionBar(it as Toolbar?)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(showsHeaderAction())
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // An empty title keeps the action bar from showing any label text.
        setTitle("")

        appComponent.injectDrawerFragment(this)
        setNamePage(getString(R.string.tracking_screen_information))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.information_data_items, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled ids return true to consume the event; any other item goes to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onHeaderAction()
                return true
            }
            R.id.cancel -> {
                onFooterAction()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)

        menu?.findItem(R.id.cancel)?.isVisible = showsFooterAction()

        // MenuItem.setContentDescription exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            menu?.findItem(R.id.cancel)?.setContentDescription(getString(R.string.label_accesibility_close))
        }

        menu?.findItem(android.R.id.home)?.isVisible = showsHeaderAction()


        return true
    }


}
