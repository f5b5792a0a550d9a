package app.support.compat

import android.os.Build
import app.exception.ThrowableSuppressor

open class SuppressAwareStrategy : ThrowableSuppressor() {

    // SDK_INT is read reflectively so this also loads outside Android; null when unavailable or not positive.
    private object SdkVersionHolder {
        /**
         * This runs once, on first use of the holder, and any reflection failure gives null.
         */
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            val value = field.get(null) as? Int
            value?.takeIf { it > 0 }
        }.getOrNull()
    }

    // An unknown SDK level counts as satisfying any minimum.
    private fun isSdkAtLeast(minimum: Int): Boolean {
        val current = SdkVersionHolder.sdkInt ?: return true
        return current >= minimum
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19 (KITKAT), and lower levels use the base
        // suppressor.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
