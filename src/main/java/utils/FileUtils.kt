/*
 * Each method forwards to one app.util extension and keeps no state, so the file rules live there.
 * createImageFile declares IOException, so Java callers must handle a failed file creation.
 */
package utils

import android.content.Context
import app.util.compressIfOversized
import app.util.createImageFile
import app.util.isOverSizeLimit
import java.io.File
import java.io.IOException

/**
 * The file steps the screens call by object name; the work is done by the functions in app.util.
 */
object FileUtils {

    @Throws(IOException::class)
    fun createImageFile(context: Context): File = context.createImageFile()

    /** Compresses the captured file until it is below the size limit. */
    fun processFile(file: File, context: Context): File = file.compressIfOversized(context)

    fun exceedsMaxSize(file: File): Boolean = file.isOverSizeLimit()

    /** True when the file breaks the size limit (callers then show the file error). */
    fun isValid(file: File): Boolean = file.isOverSizeLimit()
}
