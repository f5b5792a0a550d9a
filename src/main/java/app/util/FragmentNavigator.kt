/*
 * Activity extensions for common screen tasks: fragment transactions with or without slide
 * animations and back stack, file downloads handed to the system DownloadManager, permission
 * checks and requests chosen by API level, opening this app's settings page, and fixed asset paths
 * of JSON query files. The permission requesters either report a grant straight to the caller's
 * callback or start the system request, whose answer arrives through the activity's own result
 * callback.
 */
package app.util

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import es.valrelor.portalonce.R

fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction().apply {
        // add keeps whatever fragments are already in the container; commitAllowingStateLoss lets
        // this run after state is saved, at the cost of losing the change if the activity is
        // restored.
        add(containerId, fragment)
        commitAllowingStateLoss()
    }
}

fun AppCompatActivity.downloadFile(url: String) {
    val request =
        DownloadManager.Request(Uri.parse(url))
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    // The MIME type comes from the URL's extension, and the same type feeds the guessed file name
    // used both as the notification title and as the file saved in the public Downloads folder.
    val type = if (extension != null) MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension) else "pdf"
    request.setMimeType(type)
    request.setTitle(URLUtil.guessFileName(url,
        "",
        type))
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
        URLUtil.guessFileName(
            url,
            "",
            type
        ))
    val dManager = getSystemService("download") as DownloadManager
    dManager.enqueue(request)
}

fun AppCompatActivity.hasReadMediaPermission(): Boolean =
    JsonUtils.hasPermissions(
        this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        else
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
    )

fun AppCompatActivity.hasWriteStoragePermission(): Boolean =
    JsonUtils.hasPermissions(
        this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )

fun AppCompatActivity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // The package: URI opens this app's own details page, where the user can grant denied
    // permissions.
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
}

fun packageTypeQueryPath(): String {
    return "json/query_package_type.json"
}

fun deiteoTypeQueryPath(): String {
    return "json/query_deiteo_type.json"
}

fun monthsQueryPath(): String {
    return "json/query_months.json"
}

fun AppCompatActivity.replaceFragmentWithAnimations(
    fragment: Fragment,
    containerId: Int,
    enterAnim: Int = 0,
    exitAnim: Int = 0
) {
    supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(enterAnim, exitAnim)
        replace(containerId, fragment)
        // commit() throws IllegalStateException if called after the activity has saved its state;
        // an anim value of 0 means no animation.
        commit()
    }
}

fun AppCompatActivity.replaceFragmentWithAnimationsAndBackStack(
    fragment: Fragment,
    containerId: Int,
    enterAnim: Int,
    exitAnim: Int
) {
    supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(enterAnim, exitAnim)
        replace(containerId, fragment)
        // Recording the transaction lets Back restore the previous fragment.
        addToBackStack(null)
        commit()
    }
}

fun AppCompatActivity.replaceFragmentSlideRight(fragment: Fragment, containerId: Int) {
    replaceFragmentWithAnimations(
        fragment, containerId,
        R.anim.slide_in_right,
        R.anim.slide_out_left
    )
}

fun AppCompatActivity.replaceFragmentSlideRightWithBackStack(fragment: Fragment, containerId: Int) {
    replaceFragmentWithAnimationsAndBackStack(
        fragment, containerId,
        R.anim.slide_in_right,
        R.anim.slide_out_left
    )
}

fun AppCompatActivity.replaceFragmentSlideLeftSystem(fragment: Fragment, containerId: Int) {
    replaceFragmentWithAnimations(
        fragment, containerId,
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )
}

fun AppCompatActivity.requestMediaPermissions(
    requestCode: Int,
    onRequestResult: (Int, Array<String>, IntArray) -> Unit
) {
    val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        else
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
    if (!hasReadMediaPermission()) {
        // In this branch the callback is not called here; the outcome reaches the activity's
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode)
    } else {
        // 0 is PackageManager.PERMISSION_GRANTED, so an existing grant is reported as if the
        // request had succeeded.
        onRequestResult(requestCode, permissions, intArrayOf(0))
    }

}

fun AppCompatActivity.requestWriteStoragePermission(
    requestCode: Int,
    onRequestResult: (Int, Array<String>, IntArray) -> Unit
) {
    // From API 29 no request is made and the callback is told the permission is granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onRequestResult(
            requestCode,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(0)
        )
    } else if (!hasWriteStoragePermission()) {
        requestPermissions(
            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )
    } else {
        onRequestResult(
            requestCode,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(0)
        )
    }

}
