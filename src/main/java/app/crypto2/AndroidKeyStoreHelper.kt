/*
 * Keeps a random 16-byte value wrapped by an RSA key pair in the Android key store and returns it
 * unwrapped. decryptKey loads the key store, creates the key pair on first use, reads the Base64
 * token from TokenStorage and decrypts it with the private key. Key creation also generates, wraps
 * and saves the token when storage has none. The keyStore field is set only in decryptKey, which
 * is where the private helpers get called.
 */
package app.crypto2

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.security.auth.x500.X500Principal

class AndroidKeyStoreHelper(private val alias: String, private val preferencesHelper: TokenStorage, private val context: Context) {
    /**
     * Assigned in decryptKey; reading it before that throws, as it is lateinit.
     */
    private lateinit var keyStore: KeyStore

    private fun createKeyPair() {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The certificate is valid from now until 30 years later.
        end.add(Calendar.YEAR, 30)
        val spec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.time)
                .setEndDate(end.time)
                .build()
        val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
        generator.initialize(spec)
        generator.generateKeyPair()
        // A token is written only when storage returns an empty string; an existing token is left
        // as is.
        if (preferencesHelper.getToken() == "") {
            val bytes = ByteArray(16)
            SecureRandom().nextBytes(bytes)
            // Wrapped with the public key, so only the key store's private key can unwrap it.
            val encryptedKey = encryptBytes(bytes)
            val encryptedKeyBase64 = Base64.encodeToString(encryptedKey, Base64.DEFAULT)
            preferencesHelper.saveToken(encryptedKeyBase64)
        }
    }

    private fun decryptBytes(input: ByteArray): ByteArray {
        val privateKey = keyStore.getKey(alias, null) as PrivateKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        // Reading the stream to its end runs all input through the cipher, including the final
        // block.
        return CipherInputStream(ByteArrayInputStream(input), cipher).readBytes()
    }

    private fun encryptBytes(input: ByteArray): ByteArray {
        val publicKey = keyStore.getCertificate(alias).publicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(input)
        // Closing flushes the cipher's final output; without it the wrapped bytes would be
        // incomplete.
        cipherOutputStream.close()
        val encryptedBytes = outputStream.toByteArray()
        return encryptedBytes
    }

    fun decryptKey(): String {
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // On the first call the key pair, and if needed the token, are created here.
        if (!keyStore.containsAlias(alias)) {
            createKeyPair()
        }
        val encryptedBytes = Base64.decode(preferencesHelper.getToken(), Base64.DEFAULT)
        val result = decryptBytes(encryptedBytes)
        return String(result, Charsets.UTF_8)
    }

    companion object
}
