/*
 * Reads the permission list from this app's own manifest through the package manager and requests
 * all of those permissions at runtime from ActivityPermissions.
 */
package com.calvarel.babystoryphotoeditor.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.calvarel.babystoryphotoeditor.compat.ActivityPermissions

class PermissionUtils {

    companion object {
        // Returns every permission declared in the app's manifest.
        fun getManifestPermissions(context: Context): Array<String> {
            val pm = context.packageManager
            val packageInfo =
                pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            return packageInfo.requestedPermissions
        }

        fun requestPermissions(activity: Activity, requestId: Int) {
            // Every manifest permission is requested in one call, and requestId is passed through
            // unchanged so the activity's result callback can match the answer to this request.
            ActivityPermissions.requestPermissions(
                activity,
                getManifestPermissions(activity),
                requestId
            )
        }
    }

}
