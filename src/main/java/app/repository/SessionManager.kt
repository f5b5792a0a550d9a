/*
 * Persists session state in a DiskDataStore under fixed keys: cookie sets, passwords, tokens, and
 * Gson JSON for the login models and the configuration. Setters and put calls write straight
 * through to the store. Getters parse on every access rather than caching, so each read reflects
 * the current store. The login-management model is written under two keys, userData and
 * voucherReturn, and each copy is read and cleared independently. Setting cookies also pushes them
 * into the WebView CookieManager, and clearCookies empties that manager as well as the stored set.
 */
package app.repository

import android.webkit.CookieManager
import app.mapper.toConfiguration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.valrelor.portalonce.data.api.model.configuration.ConfigurationResponse
import es.valrelor.portalonce.domain.model.LoginManagementModel
import es.valrelor.portalonce.domain.model.UserLogin
import es.valrelor.portalonce.domain.model.result.ConfigurationResult
import storage.DiskDataStore

/**
 * Clase que gestiona las sesiones y las cookies en la aplicación, permitiendo almacenar datos como cookies de sesión
 * y credenciales de usuario. Proporciona métodos para guardar, recuperar y eliminar las cookies y otra información
 * de la sesión, como contraseñas o tokens, además de administrar la información del menú y la configuración.
 */
class SessionManager(private val diskDataStore: DiskDataStore) {

    /**
     * Each stored value has its own key, except the login-management JSON, which is duplicated
     * under userDataKey and voucherReturnKey.
     */
    private val cookiesKey = "cookies"
    private val cookiesManagementKey = "cookiesManagement"
    private val cookiesMwKey = "cookiesMw"
    private val passKey = "PASS_KEY"
    private val passManagementKey = "PASS_KEY_MANAGEMENT"
    private val nifKey = "NIF_KEY"
    private val userDataKey = "USER_DATA"
    private val voucherReturnKey = "USER_DATA_VOUCHER_RETURN"
    private val userCodeKey = "userCode"
    private val ticketsCodeKey = "ticketsCode"
    private val rememberMeKey = "REMEMBER_ME"
    private val tokenKey = "TOKEN_MW"
    private val userLoginKey = "USER_LOGIN_DATA"
    private val warningKey = "ACTUAL_WARNING"
    private val dateKey = "ACTUAL_DATE"
    private val menuKey = "MENU_MANAGEMENT"

    /**
     * Copies every stored cookie into the WebView cookie store for both hosts, appending a
     * semicolon to each, so that WebView requests to those hosts carry the same session.
     */
    private fun syncCookies(cookies: Set<String>) {
        // Enables cookies for file-scheme URLs and turns on the manager's global cookie acceptance
        // before any cookie is set.
        CookieManager.setAcceptFileSchemeCookies(true)
        val manager: CookieManager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        manager.acceptCookie()
        cookies.forEach {
            manager.setCookie("https://portal.example/", "$it;")
            manager.setCookie("https://portalws.example/", "$it;")
        }
    }

    /** Verifica si existen cookies de autenticación almacenadas. */
    fun hasCookies(): Boolean {
        // True when the set stored under cookiesKey is non-empty; the CookieManager is not
        // consulted.
        return diskDataStore.getStringSet(cookiesKey).isNotEmpty()
    }

    /** Verifica si existen cookies de autenticación almacenadas para la gestión. */
    fun hasCookiesManagement(): Boolean {
        return diskDataStore.getStringSet(cookiesManagementKey).isNotEmpty()
    }

    /** Verifica si el estado de gestión actual está activo. */
    val isStatusActive: Boolean
        get() = status == "S"

    /** Guarda la fecha actual en el almacenamiento. */
    fun setActualDate(date: String) {
        diskDataStore.putString(dateKey, date)
    }

    /** Guarda el mensaje de advertencia actual en el almacenamiento. */
    fun setActualWarning(warning: String) {
        diskDataStore.putString(warningKey, warning)
    }

    /** Guarda la cookie de sesión en el almacenamiento.
     * @param sessionCookie la cookie de sesión
     */
    var cookiesMw: String
        get() = diskDataStore.getString(cookiesMwKey)
        set(sessionCookie) = diskDataStore.putString(cookiesMwKey, sessionCookie)

    /** Guarda las cookies de sesión en el almacenamiento y las sincroniza con el [CookieManager].
     * @param sessionCookies las cookies de sesión
     */
    var cookies: Set<String>
        get() = diskDataStore.getStringSet(cookiesKey)
        set(sessionCookies) {
            // Stores the set first and then syncs it, so the WebView store gets exactly the set
            // just persisted; the getter reads only the disk copy.
            diskDataStore.putStringSet(cookiesKey, sessionCookies)
            syncCookies(sessionCookies)
        }

    /** Guarda una cookie para la gestión utilizada en la aplicación. */
    var cookiesManagement: Set<String>
        get() = diskDataStore.getStringSet(cookiesManagementKey)
        set(sessionCookies) = diskDataStore.putStringSet(cookiesManagementKey, sessionCookies)

    /** Guarda la contraseña de gestión para un uso posterior. */
    var passManagement: String
        get() = diskDataStore.getString(passManagementKey)
        set(pass) = diskDataStore.putString(passManagementKey, pass)

    /** Guarda la configuración en formato JSON en el almacenamiento. */
    fun setConfiguration(configurationModel: ConfigurationResponse) {
        // Kept as the raw response JSON; getConfiguration maps it to the domain type on each read.
        val json = Gson().toJson(configurationModel)
        diskDataStore.putString(menuKey, json)
    }

    /** Guarda una contraseña en el almacenamiento. */
    var pass: String
        get() = diskDataStore.getString(passKey)
        set(pass) = diskDataStore.putString(passKey, pass)

    /** Guarda el estado de "Remember Me" en el almacenamiento. */
    var rememberMe: String
        get() = diskDataStore.getString(rememberMeKey)
        set(rememberMe) = diskDataStore.putString(rememberMeKey, rememberMe)

    /** Guarda las credenciales de usuario (nif y pass) en el almacenamiento, y marca "rememberMe". */
    fun saveCredentials(nif: String, pass: String, rememberMe: String) {
        // Writes the same passKey and rememberMeKey used by the pass and rememberMe properties,
        // plus the NIF that the nif property reads back.
        diskDataStore.putString(nifKey, nif)
        diskDataStore.putString(passKey, pass)
        diskDataStore.putString(rememberMeKey, rememberMe)
    }

    /** Guarda el token de autenticación en el almacenamiento. */
    var token: String
        get() = diskDataStore.getString(tokenKey)
        set(token) = diskDataStore.putString(tokenKey, token)

    /** Guarda el código de usuario en el almacenamiento. */
    fun setUserCode(user: UserLogin) {
        // Only uniqueCode is stored, under userCodeKey; the userCode property reads from the
        // stored UserLogin instead of from this key.
        diskDataStore.putString(userCodeKey, user.uniqueCode)
    }

    /** Guarda y recupera el modelo [UserLogin] en el almacenamiento en formato JSON. */
    var userLogin: UserLogin
        get() {
            val json = diskDataStore.getString(userLoginKey)
            // When the stored JSON is empty, this returns a default-constructed UserLogin rather
            // than null.
            return if (json.isNotEmpty()) {
                val type = object : TypeToken<UserLogin>() {}.type
                Gson().fromJson(json, type)
            } else {
                UserLogin()
            }
        }
        set(userLogin) = diskDataStore.putString(userLoginKey, Gson().toJson(userLogin))

    /** Guarda el modelo [LoginManagementModel] en el almacenamiento en formato JSON. */
    fun setLoginManagement(loginManagement: LoginManagementModel) {
        // Serialises the model into two keys; the copies can diverge later, because
        // clearVoucherReturn removes only the second copy and clearSession removes only the first.
        diskDataStore.putString(userDataKey, Gson().toJson(loginManagement))
        diskDataStore.putString(voucherReturnKey, Gson().toJson(loginManagement) )
    }

    /** Guarda el código de ticket en el almacenamiento. */
    fun setTicketsCode(token: String) {
        // Overwritten by each scan response that carries a token, and read back by getTicketsCode
        // for the next request.
        diskDataStore.putString(ticketsCodeKey, token)
    }

    /** Elimina los datos de usuario para devoluciones. */
    fun clearVoucherReturn() {
        diskDataStore.remove(voucherReturnKey)
    }

    /** Elimina la contraseña de gestión almacenada. */
    fun clearPassManagement() {
        diskDataStore.remove(passManagementKey)
    }

    /** Elimina las cookies de la sesión y los datos de login del usuario, y vacía las del [CookieManager]. */
    fun clearCookies() {
        // Removing userLoginKey also resets userLogin and userCode to their defaults.
        // removeAllCookies with a null callback gives no completion notice, and flush persists the
        // emptied store.
        diskDataStore.remove(cookiesKey)
        diskDataStore.remove(userLoginKey)
        val manager = CookieManager.getInstance()
        manager.removeAllCookies(null)
        manager.flush()
    }

    /** Elimina las cookies de sesión para la gestión. */
    fun clearCookiesManagement() {
        diskDataStore.remove(cookiesManagementKey)
    }

    /** Borra los datos de la sesión almacenados. */
    fun clearSession() {
        // NIF, token, tickets code, voucher-return data, configuration, warning and date all stay
        // in storage. clearCookies then removes the stored cookie set and the login JSON, and
        // empties the CookieManager.
        diskDataStore.remove(passKey)
        diskDataStore.remove(userDataKey)
        diskDataStore.remove(cookiesManagementKey)
        diskDataStore.remove(rememberMeKey)
        diskDataStore.remove(passManagementKey)
        clearCookies()
        clearCookiesManagement()
    }

    /** Cierra la sesión actual borrando las credenciales almacenadas. */
    fun logout() {
        // Delegates entirely to clearSession, so logging out keeps the same data that clearSession
        // keeps.
        clearSession()
    }

    /** Obtiene la fecha actual almacenada. */
    fun getActualDate(): String {
        return diskDataStore.getString(dateKey)
    }

    /** Obtiene el mensaje de advertencia actual. */
    fun getActualWarning(): String {
        return diskDataStore.getString(warningKey)
    }

    /** Recupera el código de gestión almacenado. */
    val managementCode: String
        get() = readUserData()?.center ?: ""

    /** Recupera y convierte la configuración del menú desde el almacenamiento. */
    fun getConfiguration(): ConfigurationResult {
        // Any exception during parsing or mapping, such as malformed JSON, is caught and returned
        // as a ConfigurationResult holding null.
        val gson =  Gson()
        val json = diskDataStore.getString(menuKey)
        return try {
            val configurationResponse =
                gson.fromJson(json, ConfigurationResponse::class.java)
            val configuration = configurationResponse.toConfiguration()
            ConfigurationResult(configuration)
        } catch (e:Exception){
            ConfigurationResult(null)
        }
    }

    /** Recupera el código de tickets almacenado. */
    fun getTicketsCode(): String {
        return diskDataStore.getString(ticketsCodeKey)
    }

    /** Obtiene el código de usuario. */
    val userCode: String
        get() = userLogin.uniqueCode

    /** Retorna el valor de gestión de los datos de usuario para devoluciones. */
    fun getLoginManagementValue(): String {
        // Reads center from the voucher-return copy and falls back to an empty string when that
        // copy parses to null.
        return voucherReturn?.center ?: ""
    }

    /** Recupera el NIF almacenado. */
    val nif: String
        get() = diskDataStore.getString(nifKey)

    /**
     * Parsed fresh on every access and may be null; getLoginManagementValue handles the null case
     * with a fallback.
     */
    val voucherReturn: LoginManagementModel?
        get() {
            val json = diskDataStore.getString(voucherReturnKey)
            val type = object : TypeToken<LoginManagementModel>() {}.type
            return Gson().fromJson<LoginManagementModel>(json, type)
        }

    /** Recupera el modelo [LoginManagementModel] desde el almacenamiento. */
    val userData: LoginManagementModel
        get() = readUserData()!!

    /**
     * Shared parser behind managementCode, status (and so isStatusActive) and userData. The first
     * two fall back to empty strings on null, while userData throws through its !! assertion.
     */
    private fun readUserData(): LoginManagementModel? {
        val json = diskDataStore.getString(userDataKey)
        val type = object : TypeToken<LoginManagementModel>() {}.type
        return Gson().fromJson<LoginManagementModel?>(json, type)
    }

    /** Obtiene el estado actual. */
    val status: String
        get() = readUserData()?.userType ?: ""
}
