/*
 * Wraps the AndroidX BiometricPrompt so a screen can check whether strong biometric sign-in is
 * possible and then start it. The caller first checks canAuthenticate, then calls
 * authenticateFromFragment or authenticateFromActivity with three lambdas. createPrompt stores
 * these lambdas in the shared fields and starts the prompt. The callback from
 * createAuthenticationCallback reads those fields only when an event arrives. It sends each event
 * to the matching lambda.
 */
package app.biometric

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import es.valrelor.portalonce.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BiometricUtils(private val context: Context) {

    /**
     * One set of fields serves every prompt built by this instance, and each authenticate call
     * overwrites it. A callback from an earlier prompt therefore runs the lambdas passed most
     * recently. The fields are filled before authenticate is called, so the lateinit values are
     * set by the time any event arrives.
     */
    lateinit var biometricAuthenticationSucceeded: () -> Unit
    lateinit var biometricAuthenticationError: (CharSequence) -> Unit
    lateinit var biometricAuthenticationBlocked: () -> Unit

    private fun createAuthenticationCallback(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {

            /**
             * Only a permanent lockout goes to the blocked lambda. Every other error code goes to
             * the error lambda with the system's message, including cancellation, tapping the
             * negative button and a temporary lockout.
             */
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                when {
                    errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        biometricAuthenticationBlocked.invoke()
                    }
                    else -> biometricAuthenticationError.invoke(errString)
                }
            }

            /**
             * A rejected finger reaches none of the lambdas, so the prompt stays open for another
             * try.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                biometricAuthenticationSucceeded.invoke()
            }
        }
    }

    private fun hasFingerprintHardware(): Boolean = FingerprintManagerCompat.from(context).isHardwareDetected()

    private fun hasEnrolledFingerprints(): Boolean = FingerprintManagerCompat.from(context).hasEnrolledFingerprints()

    private fun createPrompt(title: String,
                             authenticationSucceeded: () -> Unit,
                             authenticationError: (CharSequence) -> Unit,
                             authenticationBlocked: () -> Unit,
                             prompt: BiometricPrompt): BiometricPrompt {
        this.biometricAuthenticationBlocked = authenticationBlocked
        this.biometricAuthenticationError = authenticationError
        this.biometricAuthenticationSucceeded = authenticationSucceeded

        // PromptInfo.Builder.build throws if no negative button text is set while device
        // credentials are not allowed, so this label is required here.
        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setDescription("")
            .setTitle(title)
            .setSubtitle("")
            .setNegativeButtonText(context.getString(R.string.fingerauth_dialog_usePass))
            .build()
        prompt.authenticate(promptInfo)
        return prompt
    }

    /**
     * On Android Q and later, this is true only when BiometricManager reports BIOMETRIC_SUCCESS
     * for BIOMETRIC_STRONG. Any other status returns false, such as no hardware or nothing
     * enrolled. On older versions it needs both enrolled fingerprints and detected hardware.
     */
    fun canAuthenticate(): Boolean {
        var result = false
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val biometricManager = BiometricManager.from(context)
                if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    == BiometricManager.BIOMETRIC_SUCCESS) {
                    result = true
                }
            }
            else -> if (hasEnrolledFingerprints() && hasFingerprintHardware()) {
                result = true
            }
        }
        return result
    }

    /**
     * A null prompt does nothing, so a caller can pass a prompt that was never created.
     */
    fun cancelAuthentication(prompt: BiometricPrompt?) {
        prompt?.cancelAuthentication()
    }

    fun authenticateFromFragment(fragment: Fragment,
                               title: String,
                               biometricAuthenticationSucceeded: () -> Unit,
                               biometricAuthenticationError: (CharSequence) -> Unit,
                               biometricAuthenticationBlocked: () -> Unit): BiometricPrompt
    {
        // Each call creates its own single-thread executor, and BiometricPrompt runs the callback
        // on it. The lambdas therefore run off the main thread.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val callback: BiometricPrompt.AuthenticationCallback = createAuthenticationCallback()
        val prompt = BiometricPrompt(fragment,
            executor, callback)
        return createPrompt(title, biometricAuthenticationSucceeded, biometricAuthenticationError, biometricAuthenticationBlocked, prompt)
    }

    fun authenticateFromActivity(activity: FragmentActivity,
                               title: String,
                               biometricAuthenticationSucceeded: () -> Unit,
                               biometricAuthenticationError: (CharSequence) -> Unit,
                               biometricAuthenticationBlocked: () -> Unit): BiometricPrompt
    {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val callback: BiometricPrompt.AuthenticationCallback = createAuthenticationCallback()
        val prompt = BiometricPrompt(activity, executor, callback)
        return createPrompt(title, biometricAuthenticationSucceeded, biometricAuthenticationError, biometricAuthenticationBlocked, prompt)
    }
}
