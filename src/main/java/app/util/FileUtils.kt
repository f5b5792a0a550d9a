/*
 * Names new photo files and shrinks images of 5,000,000 bytes or more by repeated passes through
 * ImageCompressor.
 */
package app.util

import android.content.Context
import android.os.Environment
import app.imagecache.ImageCompressor
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@Throws(IOException::class)
fun Context.createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val directory: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // Only builds the path, named by the time to the second; nothing is created on disk here.
    return File("$directory/$timeStamp.jpg")
}

fun File.isOverSizeLimit() = length() >= (5 * 1000000) // 5 Megabyte

fun File.compressIfOversized(context: Context): File {
    val cacheFile: File = if (isOverSizeLimit()) {
        val compressor = ImageCompressor(context)
        val file = compressor.compressFile(this)
        when {
            // Recurses on each result until a pass comes in under the limit.
            file.isOverSizeLimit() -> file.compressIfOversized(context)
            else -> file
        }
    } else this
    return cacheFile
}
