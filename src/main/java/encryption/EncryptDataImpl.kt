/*
 * Pairs encrypt and decrypt around one lazily derived key: each output carries the IV it was made
 * with, so decrypt needs nothing but the string and the same keystore secret.
 */
package encryption

import android.util.Base64
import app.crypto2.AndroidKeyStoreHelper
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC with a random IV per value, stored as Base64 of IV + ciphertext. The AES key is derived
 * (SHA-256, first 16 bytes) from the secret that [AndroidKeyStoreHelper] keeps wrapped by the
 * Android keystore; it is read once, on first use.
 */
class EncryptDataImpl(private val androidKeyStoreHelper: AndroidKeyStoreHelper) : EncryptData {

    private val key: SecretKeySpec by lazy {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(androidKeyStoreHelper.decryptKey().toByteArray(Charsets.UTF_8))
        // SHA-256 gives 32 bytes; only the first 16 are used, so the cipher runs as AES-128.
        SecretKeySpec(digest, 0, KEY_SIZE, "AES")
    }

    override fun encrypt(value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        // A 5-byte string pads to one 16-byte block, so 16 IV bytes plus 16 give 32 bytes, or 44
        // Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    override fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // Input shorter than 16 decoded bytes makes IvParameterSpec throw; a wrong key or altered
        // bytes usually fail in the padding check of doFinal.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
        private const val KEY_SIZE = 16
    }
}
