package app.main

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import app.ui.display.AppPrefs
import com.ralvidor.speedvpn.activities.MainActivity
import com.ralvidor.speedvpn.models.AppModel
import java.util.Collections
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

/**
 * This suspend function is responsible for loading a list of installed apps on the device.
 * It retrieves the apps' package information, filters them based on certain criteria, and then
 * loads the list of installed apps into the current fragment.
 */
suspend fun AllowedAppsFragment.loadInstalledApps() {
    // This throws if the fragment is already detached when loading starts.
    val activity = activity as MainActivity?
    val packageManager: PackageManager = activity!!.packageManager
    // GET_PERMISSIONS is required to fill requestedPermissions. Without it the array is null and
    // no app would be listed.
    var installedApps = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)

    val apps: MutableList<AppModel> = ArrayList()
    for (info in installedApps) {
        // Avoid adding current app
        if (info.packageName == "com.ralvidor.speedvpn") continue

        // Check if the app requests the internet permission
        val permissions = info.requestedPermissions
        // Packages that request no permissions have a null array and are skipped.
        if (permissions != null) {
            for (permission in permissions) {
                if (TextUtils.equals(permission, Manifest.permission.INTERNET)) {

                    // Retrieve app information
                    val name = packageManager.getApplicationLabel(info.applicationInfo).toString()
                    val icon = packageManager.getApplicationIcon(info.applicationInfo)
                    val packageName = info.packageName

                    // Create an object with app information
                    val app = AppModel(name, packageName, icon)

                    // Add the object to the collection of apps
                    apps.add(app)
                    // Stopping at the first INTERNET match adds each package at most once.
                    break
                }
            }
        }
    }

    // Sort the apps
    if (apps.size > 1) {
        // Empty and single-item lists need no sorting.
        Collections.sort(apps, AppNameComparator.instance)
    }

    // Retrieve excluded apps from preferences (AppPrefs)
    val excluded = AppPrefs.getAllowedApps()

    // Mark excluded apps as inactive
    if (excluded.isNotEmpty()) {
        for (app in apps) {
            // Packages saved in the excluded set are marked inactive. All others keep the default
            // state from AppModel.
            if (excluded.contains(app.getPackageName())) {
                app.setActive(false)
            }
        }
    }

    // Switch to the main thread and load the apps
    if (this.activity != null && isAdded) {
        // The list is delivered only while the fragment is still attached, since loading may
        // finish after it has gone.
        withContext(Main) { appsLoaded(apps) }
    }
}
