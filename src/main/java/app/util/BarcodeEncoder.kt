/*
 * Renders a string as a black-and-white barcode bitmap through ZXing. The text is scanned for
 * characters above 0xFF to pick a character-set hint, then encoded to a bit matrix, and each set
 * module becomes a black pixel. Null input, or arguments the writer rejects, give null instead of
 * a bitmap.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.util.EnumMap

@Throws(WriterException::class)
fun encodeBarcodeBitmap(
    contents: String?,
    format: BarcodeFormat,
    imgWidth: Int,
    imgHeight: Int
): Bitmap? {
    contents ?: return null
    val characterSet = chooseCharacterSet(contents)
    val hints = characterSet?.let { cs ->
        EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, cs)
        }
    }
    val result = try {
        MultiFormatWriter().encode(contents, format, imgWidth, imgHeight, hints)
    } catch (e: IllegalArgumentException) {
        return null
    }
    val width = result.width
    val height = result.height
    // The buffer is row-major: with width 3, module (1, 2) lands at index 2*3+1 = 7.
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
        }
    }
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, width, 0, 0, width, height)
    }
}

private fun chooseCharacterSet(contents: CharSequence): String? {
    for (i in 0 until contents.length) {
        // Any code above 0xFF, such as € at 0x20AC, selects UTF-8; all-Latin-1 text sends no hint.
        if (contents[i].code > 0xFF) {
            return "UTF-8"
        }
    }
    return null
}
