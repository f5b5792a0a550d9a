/*
 * Holds the host and the tracking and listener callbacks given by the embedding app, registers the
 * library's Koin modules, and opens OncePassActivity for the blocked-user, forced-user or
 * forgotten-password flow. init must run first: appLibModule's singles read the lateinit callbacks
 * when Koin first resolves them, and an unset one throws UninitializedPropertyAccessException. The
 * start methods pass their arguments into intents built by OncePassActivity.
 */
package es.valrelor.passwordmanager.core

import android.app.Application
import android.content.Context
import blockpass.BlockPassListener
import di.base.PassManagerTracking
import changepass.ChangePassListener
import es.valrelor.passwordmanager.core.di.appLibModule
import es.valrelor.passwordmanager.core.di.networkLibModule
import es.valrelor.passwordmanager.features.OncePassActivity
import es.valrelor.passwordmanager.features.blockeduserportal.di.blockedUserModule
import es.valrelor.passwordmanager.features.dataforgetpass.di.dataForgetPassModule
import es.valrelor.passwordmanager.features.forceduser.di.getForcedUserModule
import es.valrelor.passwordmanager.features.methodforgetpass.di.methodForgetPassModule
import es.valrelor.passwordmanager.features.placeholder.di.placeHolderModule
import es.valrelor.passwordmanager.features.portalchangepassword.di.portalChangePasswordModule
import es.valrelor.passwordmanager.features.questionforgetpass.di.questionForgetPassModule
import es.valrelor.passwordmanager.features.resetforgetpass.di.resetForgetPassModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

object OncePassManager {

    /**
     * Publicly readable but set only by init, so it stays empty until init runs.
     */
    var host: String = ""
        private set

    /**
     * Filled only by init and handed out through appLibModule, so feature code gets these objects
     * by injection.
     */
    internal lateinit var passManagerTracking: PassManagerTracking
    internal lateinit var changePassListener: ChangePassListener
    internal lateinit var blockPassListeners: BlockPassListener

    fun init(
        application: Application,
        host: String,
        passManagerTracking: PassManagerTracking,
        changePassListeners: ChangePassListener,
        blockPassListeners: BlockPassListener
    ) {
        // A second init call overwrites these fields, but any Koin single already resolved keeps
        // the earlier instance.
        this.host = host
        this.passManagerTracking = passManagerTracking
        this.changePassListener = changePassListeners
        this.blockPassListeners = blockPassListeners

        // Reuse a running Koin instance if there is one, otherwise start Koin with the library modules
        val koinOrNull = GlobalContext.getOrNull()
        // Both branches register the same ten modules, and getForcedUserModule() builds its module
        // anew in each call; on this path the running Koin's own Android context and logger are
        // used.
        if (koinOrNull != null) {
            koinOrNull.loadModules(
                modules = listOf(
                    appLibModule,
                    networkLibModule,
                    blockedUserModule,
                    dataForgetPassModule,
                    portalChangePasswordModule,
                    methodForgetPassModule,
                    placeHolderModule,
                    resetForgetPassModule,
                    questionForgetPassModule,
                    getForcedUserModule()
                )
            )
        } else {
            // Koin may only be started once per process, so this branch runs only when no global
            // instance exists yet.
            startKoin {
                androidContext(application)
                // Only error-level Koin messages are logged.
                androidLogger(level = Level.ERROR)
                modules(
                    listOf(
                        appLibModule,
                        networkLibModule,
                        blockedUserModule,
                        dataForgetPassModule,
                        portalChangePasswordModule,
                        methodForgetPassModule,
                        placeHolderModule,
                        resetForgetPassModule,
                        questionForgetPassModule,
                        getForcedUserModule()
                    )
                )
            }
        }
    }

    fun startUserBlockedActivity(context: Context, unlockable: Boolean, user: String, phone: String) {
        // The unlockable flag, user and phone go into the intent for the USERBLOCKED process type.
        context.startActivity(OncePassActivity.createUnlockIntent(context, OncePassActivity.TypeProcess.USERBLOCKED, unlockable, user, phone))
    }

    fun startForcedUserActivity(context: Context, user: String) {
        // Only the user name is passed, with the FORCEDUSER process type.
        context.startActivity(OncePassActivity.createUserIntent(context, user, OncePassActivity.TypeProcess.FORCEDUSER))
    }

    fun startForgetPassActivity(context: Context) {
        // Needs no user data; only the FORGETPASS process type is set.
        context.startActivity(OncePassActivity.createIntent(context, OncePassActivity.TypeProcess.FORGETPASS))
    }
}
