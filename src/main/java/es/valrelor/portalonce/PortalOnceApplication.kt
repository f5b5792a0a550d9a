/*
 * Application subclass that installs MultiDex as soon as the base context is attached, then in
 * onCreate sets up its singletons in a fixed order: the tracker instance, the injector component,
 * then the password manager with the settings and crypto components held as fields. Because
 * appComponent is lateinit, reading it before onCreate has run throws.
 */
package es.valrelor.portalonce

import android.content.Context
import androidx.multidex.MultiDex
import app.App
import app.di2.ActivityInjector
import app.di2.AppComponentImpl
import app.di3.AppModule
import app.tracking.ChangePasswordTracker
import passwords.CoreComponent
import passwords.DataComponent
import com.daltetra.mcmsdk.controllers.Tracker
import es.valrelor.passwordmanager.core.OncePassManager

class PortalOnceApplication: App() {
    lateinit var appComponent : ActivityInjector

    val passwordSettings = DataComponent()
    val passwordCrypto = CoreComponent()

    private fun initPasswordManager() {
        // The service URL is read from the system property passwordmanager.url and falls back to
        // the built-in default when that property is unset.
        OncePassManager.init(this, System.getProperty("passwordmanager.url", "https://api.example/"), ChangePasswordTracker(this), passwordSettings, passwordCrypto)
    }

    private fun initAppComponent () {
        this.appComponent = AppComponentImpl.builder().appModule(AppModule(this)).build()
    }

    private fun initTracker () {
        Tracker.getInstance(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initTracker()
        initAppComponent()
        initPasswordManager()
    }
}
