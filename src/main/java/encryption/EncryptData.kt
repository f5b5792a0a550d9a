/*
 * A two-way string cipher contract; decrypt undoes encrypt.
 */
package encryption

/**
 * Encrypts and decrypts the strings kept on disk.
 */
interface EncryptData {

    fun encrypt(value: String): String

    fun decrypt(value: String): String
}
