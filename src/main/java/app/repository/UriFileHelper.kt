/*
 * Moves file content between content URIs and local files. It copies a URI into the cache,
 * Base64-encodes that copy, reads a URI's display name, and writes a stream to a pkpass file
 * exposed through FileProvider. Cache copies are named from getDisplayName.
 */
package app.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class UriFileHelper(private val context: Context) {

    fun copyUriToCache(uri: Uri?): File? =
        uri?.let {
            // Taking only File(...).name keeps the copy inside cacheDir even if the display name
            // has path parts. A cached file with the same name is overwritten.
            context.contentResolver.openFileDescriptor(it,"r",null).use { pfd ->
                FileInputStream(pfd?.fileDescriptor).use { input ->
                    File(context.cacheDir, File(context.contentResolver.getDisplayName(uri)).name).also { file ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                }
            }
        }

    fun getBase64(uri: Uri?): String? =
        uri?.let {
            // The whole copy is read into memory, and Base64.DEFAULT wraps the output with line
            // breaks.
            Base64.encodeToString(copyUriToCache(it)?.readBytes(),Base64.DEFAULT)
        }

    /**
     * As a member extension, this can only be called with a helper in scope. It reads DISPLAY_NAME
     * from the first result row.
     */
    fun ContentResolver.getDisplayName(fileUri: Uri): String =
        query(fileUri, null, null, null, null)?.let {
                cursor -> val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                val name: String = cursor.getString(nameIndex)
                cursor.close()
                name
        } ?: ""

    fun getFileName(uri: Uri?): String? =
        uri?.let {context.contentResolver.getDisplayName(it)}

    /**
     * This method takes ownership of the stream, which is closed in finally. It returns null when
     * an IOException is caught.
     */
    fun savePkpass(it: InputStream?, fileName:String): Uri? {
        try {
            // File(...).name drops any directory parts of fileName, so the file stays in the
            // app-specific Downloads directory. An existing file with the same name is replaced.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            File("$fileName.pkpass").name)
            var output: FileOutputStream? = null
            try {
                val buffer = ByteArray(4 * 1024)
                output = FileOutputStream(file)

                var read: Int
                while (it!!.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }

                output.flush()
                // The authority, the package name plus ".provider", must match a FileProvider
                // declared in the manifest for the URI to be built.
                return FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                it?.close()
                output?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
