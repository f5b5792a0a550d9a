/*
 * Supplies app-wide objects to Dagger, all built from the Application handed to the constructor:
 * the application and its context, UI helpers, and a storage chain. The chain runs from Context
 * through PreferencesHelper and AndroidKeyStoreHelper into EncryptDataImpl. DiskDataStore joins
 * that with PortalSharedPreferencesEncrypted, and SessionManager wraps the store. That
 * SessionManager is the one NetworkModule's interceptors and RepositoryModule's repositories
 * receive. Every provider here is @Singleton, so each type is built once per component that
 * installs this module, and later requests reuse it.
 */
package app.di3

import android.app.Application
import android.content.Context
import app.biometric.BiometricUtils
import encryption.EncryptData
import encryption.EncryptDataImpl
import app.crypto2.AndroidKeyStoreHelper
import app.crypto2.PreferencesHelper
import app.navigation.Navigator
import app.repository.SessionManager
import app.repository.UriFileHelper
import storage.DiskDataStore
import storage.IPortalSharedPreferencesEncrypted
import storage.PortalSharedPreferencesEncrypted
import app.tracking.AppTracker
import dagger.Module
import dagger.Provides
import es.valrelor.portalonce.presentation.widget.ModalDialog
import javax.inject.Singleton
import ui.dialog.LoadingIndicator
import ui.dialog.LoadingSpinner

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideAppContext(): Context = application.applicationContext

    /**
     * Dagger binds by return type, not by method name, so this method supplies AppTracker.
     */
    @Provides
    @Singleton
    fun provideNavigator() : AppTracker = AppTracker(application)

    @Provides
    @Singleton
    fun provideAppNavigator(): Navigator = Navigator()

    @Provides
    @Singleton
    fun provideModalDialog() : ModalDialog = ModalDialog()

    /**
     * No return type is declared, so Dagger binds the inferred type BiometricUtils; a request for
     * any supertype of it finds no binding here.
     */
    @Provides
    @Singleton
    fun provideContextWrapper(context: Context) = BiometricUtils(context)

    /**
     * Every injection of LoadingIndicator gets this one LoadingSpinner, so switching the
     * implementation means changing only this line.
     */
    @Provides
    @Singleton
    fun provideConnectivityHelper(): LoadingIndicator = LoadingSpinner()

    @Provides
    @Singleton
    fun provideFileManager(context: Context): UriFileHelper = UriFileHelper(context)

    @Provides
    @Singleton
    fun provideSessionManager(store: DiskDataStore): SessionManager = SessionManager(store)

    @Provides
    @Singleton
    fun providePreferencesHelper(context: Context): PreferencesHelper = PreferencesHelper(context)

    /**
     * Receives the singleton from providePreferencesHelper rather than making its own, so the key
     * store helper and any other user of PreferencesHelper share one instance.
     */
    @Provides
    @Singleton
    fun provideAndroidKeyStore(
        context: Context,
        preferencesHelper: PreferencesHelper
    ): AndroidKeyStoreHelper = AndroidKeyStoreHelper("portalonce", preferencesHelper, context)

    @Provides
    @Singleton
    fun provideEncryptData(androidKeyStore: AndroidKeyStoreHelper): EncryptData =
        EncryptDataImpl(androidKeyStore)

    @Provides
    @Singleton
    fun provideSharedPreferencesEncrypted(): IPortalSharedPreferencesEncrypted =
        PortalSharedPreferencesEncrypted(application)

    @Provides
    @Singleton
    fun provideEncryptedPreferences(
        encryptData: EncryptData,
        context: Context,
        sharedPreferences: IPortalSharedPreferencesEncrypted
    ): DiskDataStore = DiskDataStore(encryptData, context, sharedPreferences)
}
