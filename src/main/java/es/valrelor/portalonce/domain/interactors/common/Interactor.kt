/*
 * Runs a subclass's suspend run() in the background and sends its outcome to one of several
 * callbacks on the main thread. execute starts run() with GlobalScope.async and turns each known
 * exception into an error model, so a failure comes back as a value rather than a thrown
 * exception. A second coroutine on Dispatchers.Main awaits that value and picks a callback by its
 * type. Any result that is not an error model counts as success.
 */
package es.valrelor.portalonce.domain.interactors.common

import es.valrelor.portalonce.data.exceptions.ApiException
import es.valrelor.portalonce.data.exceptions.BlockUserException
import es.valrelor.portalonce.data.exceptions.ForcedChangePassException
import es.valrelor.portalonce.data.exceptions.LoginMWFailException
import es.valrelor.portalonce.data.exceptions.SessionExpiredException
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.errors.ApiError
import es.valrelor.portalonce.domain.model.errors.BlockedUserError
import es.valrelor.portalonce.domain.model.errors.ForcesChangePassError
import es.valrelor.portalonce.domain.model.errors.GenericError
import es.valrelor.portalonce.domain.model.errors.LoginMWError
import es.valrelor.portalonce.domain.model.errors.NoConnectionError
import es.valrelor.portalonce.domain.model.errors.SessionExpiredError

import java.net.UnknownHostException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class Interactor {

    /**
     * Holds only the job from the latest execute call, so cancel() reaches only the newest run.
     */
    private var deferred: Deferred<DomainModel>? = null

    /**
     * If cancellation lands before the result arrives, await throws inside the main-thread
     * coroutine and no callback fires; before any execute this does nothing.
     */
    fun cancel() {
        deferred?.cancel()
    }

    /**
     * Subclasses do the work here; throwing one of the handled exceptions selects the matching
     * callback.
     */
    abstract suspend fun run(): DomainModel

    fun execute(
        onSuccess: (DomainModel) -> Unit,
        noConnection: () -> Unit,
        onApiError: (String, Any?) -> Unit,
        genericError: () -> Unit,
        sessionExpired: () -> Unit,
        sessionMWExpired: (String) -> Unit,
        blockedUser: (Boolean, String) -> Unit,
        forcedChangePass: () -> Unit,
        onSuccessIgnoreResponse: () -> Unit
    ) {
        // Each known failure is turned into its matching error model
        deferred = GlobalScope.async {
            try {
                return@async this@Interactor.run()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return@async NoConnectionError()
            } catch (e: ApiException) {
                e.printStackTrace()
                return@async ApiError(e.message ?: "", e.optionalData)
            } catch (e: LoginMWFailException) {
                e.printStackTrace()
                return@async LoginMWError(e.message ?: "")
            } catch (e: SessionExpiredException) {
                e.printStackTrace()
                return@async SessionExpiredError()
            } catch (e: BlockUserException) {
                e.printStackTrace()
                return@async BlockedUserError(e.unlockable, e.phoneCau)
            } catch (e: ForcedChangePassException) {
                e.printStackTrace()
                return@async ForcesChangePassError()
            } catch (e: Exception) {
                e.printStackTrace()
                return@async GenericError()
            }
        }
        // Callbacks run on the main thread, where the views they update live.
        val job = deferred
        GlobalScope.launch(Dispatchers.Main) {
            job?.await()?.let {
                // For example, ApiException("Bad input", 42) arrives here as ApiError and calls
                // onApiError("Bad input", 42).
                when (it) {
                    is NoConnectionError -> noConnection()
                    is ApiError -> onApiError(it.message, it.data)
                    is GenericError -> genericError()
                    is SessionExpiredError -> sessionExpired()
                    is LoginMWError -> sessionMWExpired(it.message)
                    is BlockedUserError -> blockedUser(it.unlockable, it.phoneCau)
                    is ForcesChangePassError -> forcedChangePass()
                    else -> {
                        // Success calls both callbacks: onSuccessIgnoreResponse first, then
                        // onSuccess with the result.
                        onSuccessIgnoreResponse()
                        onSuccess(it)
                    }
                }
            }
        }
    }
}
