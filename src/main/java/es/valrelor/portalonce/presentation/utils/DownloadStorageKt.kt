package es.valrelor.portalonce.presentation.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset

/**
 * The public downloads directory where files are saved.
 */
@Suppress("DEPRECATION")
private val downloadsDirectory: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

/**
 * Copy the entire file without relying on path
 * @param context
 * @param downloadedFile: File to be saved.
 * @param name: File name.
 * @param type: Type of the file.
 * @return uri
 */
fun saveToDownloads(context: Context, downloadedFile: File, name: String, type: String = "application/pdf"): Uri? {

    val uri: Uri?
    val contentResolver = context.contentResolver

    // From Android 10 the file goes into Downloads through MediaStore, and older versions use a
    // FileProvider path inside the public Downloads folder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, type)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            // The size is taken from the file before it is copied.
            put(MediaStore.MediaColumns.SIZE, downloadedFile.length())
        }

        uri = contentResolver.insert(contentUri, contentValues)
        if (uri != null) {
            // On this branch the bytes are written here in full, and the copy below then writes
            // them again to the same uri.
            val outputStream = context.contentResolver.openOutputStream(uri)
            outputStream?.let {
                it.write(downloadedFile.readBytes())
                it.close()
            }
        }
    } else {
        // Forma antigua
        uri = FileProvider.getUriForFile(context, "es.valrelor.portalonce.provider", File(downloadsDirectory, name))
    }

    if (uri != null) {
        // The loop copies the file in 1 KB blocks; for example, a 2,500-byte file is written as
        // 1024 + 1024 + 452 bytes.
        contentResolver.openOutputStream(uri).use { output ->
            val buffer = ByteArray(1024) // buffer size

            // The input stream is closed only when the loop finishes, so if a read throws, it
            // stays open.
            val input = BufferedInputStream(FileInputStream(downloadedFile.absoluteFile))
            while (true) {
                val len = input.read(buffer)
                if (len == -1) {
                    break
                }
                output?.write(buffer, 0, len)
            }
            output?.flush()
            input.close()
        }
    }

    return uri
}

/**
 * Writes a byte array into a file that could be viewed.
 * Saves it at device
 * @param fileName
 * @param data
 * @param context
 * @param file
 * @return: Uri of the saved file.
 */
fun saveBytesToDownloads(fileName: String, data : ByteArray, context : Context, file:File): Uri? {
    // The temporary file is overwritten with the data first, because saveToDownloads reads from
    // that file and uses its length.
    file.writeBytes(data)

    // The MIME type falls back to the default, so every file saved this way is marked as a PDF.
    return saveToDownloads(context, file, fileName)
}

/**
 * Converts a Base64-encoded String into a file that could be viewed.
 * Saves it at device
 * @param fileName
 * @param data: a Base64 String with the file content
 * @param context
 * @param file
 * @return: Uri of the saved file.
 */
fun saveBase64ToDownloads(fileName: String, data: String, context: Context, file: File): Uri? {
    val utf8: Charset = Charset.forName("UTF-8")
    val test = data.toByteArray(utf8)
    // DEFAULT accepts line breaks in the input, and invalid Base64 throws
    // IllegalArgumentException.
    val decodedString = Base64.decode(test, Base64.DEFAULT)

    return saveBytesToDownloads(fileName, decodedString , context, file)
}
