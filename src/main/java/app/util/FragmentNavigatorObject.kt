/*
 * A stateless object that forwards each fragment, permission, settings and asset-path request to
 * an activity extension or a top-level function, so callers reach them through one name.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The fragment, permission and asset-path steps the screens call by object name; the work is done
 * by the functions in FragmentNavigator.kt.
 */
object FragmentNavigator {

    /** Adds [fragment] to the container, over whatever it already holds. */
    fun addFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) =
        activity.replaceFragment(fragment, containerId)

    /** Puts [fragment] in the container in place of the one it holds. */
    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) =
        activity.replaceFragmentWithAnimations(fragment, containerId)

    /**
     * replace, showFragment and loadFragment all go through replaceFragment, so each ends in the
     * same animated replacement as replaceFragmentWithAnimations.
     */
    fun replace(activity: AppCompatActivity, fragment: Fragment, containerId: Int) =
        replaceFragment(activity, fragment, containerId)

    fun showFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) =
        replaceFragment(activity, fragment, containerId)

    fun loadFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) =
        replaceFragment(activity, fragment, containerId)

    fun replaceFragmentWithAnimations(activity: AppCompatActivity, fragment: Fragment, containerId: Int) =
        activity.replaceFragmentWithAnimations(fragment, containerId)

    /**
     * Answers only for the write-storage permission; requestPermissions asks for the media
     * permissions instead.
     */
    fun hasStoragePermission(activity: AppCompatActivity): Boolean = activity.hasWriteStoragePermission()

    /**
     * The callback takes the request code, the permission names and their grant results, so the
     * request code lets one callback tell several requests apart.
     */
    fun requestStoragePermission(
        activity: AppCompatActivity,
        requestCode: Int,
        onRequestResult: (Int, Array<String>, IntArray) -> Unit
    ) = activity.requestWriteStoragePermission(requestCode, onRequestResult)

    /** The permissions to read the user's pictures and files. */
    fun requestPermissions(
        activity: AppCompatActivity,
        requestCode: Int,
        onRequestResult: (Int, Array<String>, IntArray) -> Unit
    ) = activity.requestMediaPermissions(requestCode, onRequestResult)

    /**
     * openAppSettings, openSettings and goToPermissionSettings are the same call to the activity's
     * openAppSettings.
     */
    fun openAppSettings(activity: AppCompatActivity) = activity.openAppSettings()

    fun openSettings(activity: AppCompatActivity) = activity.openAppSettings()

    fun goToPermissionSettings(activity: AppCompatActivity) = activity.openAppSettings()

    /**
     * The three asset-path getters only return a path string; reading the file is left to the
     * caller.
     */
    fun getPackageTypesFile(): String = packageTypeQueryPath()

    fun loadSelectorItems(): String = deiteoTypeQueryPath()

    fun getMonthsFile(): String = monthsQueryPath()
}
