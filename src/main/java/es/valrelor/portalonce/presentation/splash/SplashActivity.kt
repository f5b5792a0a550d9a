/*
 * Startup screen that gates the app on tracker configuration. On API 33 and above it first asks
 * for notification permission, and continues whatever the user answers. startConfigAndNavigate
 * registers the tracker callbacks before starting the configuration. A successful configuration
 * triggers the version-update alert check, and a failed one goes straight to the presenter's
 * checkConfiguration. The alert callbacks also lead to checkConfiguration, after which the
 * presenter calls navigateToNext (main) or clearInput (login).
 */
package es.valrelor.portalonce.presentation.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.daltetra.mcmsdk.controllers.Tracker
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import javax.inject.Inject
import splash.SplashView

class SplashActivity : BaseActivity(), SplashView, IAlertVersionAction {

    @Inject
    lateinit var splashPresenter: SplashPresenter

    override fun clearInput() {
        // clearInput does not clear anything here; it opens the login screen and closes the
        // splash.
        navigator.navigateToLogin(this)
        finish()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun navigateToNext() {
           navigator.navigateToMain(this)
            // finish() keeps the splash off the back stack once the main screen is open.
            finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> = splashPresenter as BasePresenter<BaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPresenterStarted(true)
        splashPresenter.attachView(this)

        // Check if the Android version is 13 (API level 33) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        } else {
            startConfigAndNavigate()
        }
    }

    private fun requestNotificationPermission() {
        // When permission is already granted, no dialog is shown and startup continues at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already granted
            startConfigAndNavigate()
        } else {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), PERMISSION_REQUEST_CODE)
        }
    }

    private fun startConfigAndNavigate() {
        // Both listeners are set before startConfig, so the configuration result and the alert
        // actions have a receiver.
        Tracker.getInstance(this).setmIConfigurationWSFinish { success ->
            if(success)
                // After this the flow continues only through the onAlertVersion callbacks below.
                Tracker.getInstance(this).doAlertVersionUpdate()
            else{
                // A failed configuration skips the version alert and goes directly to the
                // configuration check.
                splashPresenter.checkConfiguration()
            }
        }

        Tracker.getInstance(this).setmIAlertVersionAction(this)
        Tracker.getInstance(this).startConfig()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // grantResults is not inspected, so startup proceeds whether the permission was granted or
        // denied.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            startConfigAndNavigate()
        }
    }

    /**
     * No checkConfiguration call is made here, so choosing to update does not continue to
     * navigation.
     */
    override fun onAlertVersionUpdate() {
       //Do nothing
    }

    override fun onAlertVersionContinue() {
        //Si el usuario no quiere actualizar, continuamos con la app
        splashPresenter.checkConfiguration()
    }

    override fun onAlertVersionShowed(alertShown: Boolean) {
        //Si el alerta no está activo no se va a mostrar, por los que continuamos con la app
        if(!alertShown)
            // When the alert was shown, startup waits for the user's choice in
            // onAlertVersionContinue or onAlertVersionUpdate.
            splashPresenter.checkConfiguration()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult so that only this permission request resumes
         * startup.
         */
        private const val PERMISSION_REQUEST_CODE = 1
    }

    override fun initInjection() {
        appComponent.injectSplash(this)
    }
}
