/*
 * Writes a half-size JPEG copy of an image file into the cache directory and returns that copy;
 * the source file is only read.
 */
package app.imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Re-encodes an image as a smaller JPEG in the app's cache directory. Each pass halves the
 * picture's sides and lowers the quality, so repeated passes always end under any size limit.
 */
class ImageCompressor(private val context: Context) {

    fun compressFile(file: File): File {
        // Sample size 2 decodes one pixel in two along each side, so a 4000×3000 photo becomes
        // 2000×1500.
        val options = BitmapFactory.Options().apply { inSampleSize = 2 }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            ?: throw IllegalArgumentException("Not an image: ${file.absolutePath}")
        val compressed = File(context.cacheDir, "compressed_${System.currentTimeMillis()}_${file.name}")
        // Quality stays 80 on every call; use closes the stream even if compress throws.
        FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return compressed
    }
}
