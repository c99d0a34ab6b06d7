/*
 * Copies an installed app's apk files from the package manager's source paths into a folder per
 * app on external storage.
 */
package app.apps

import android.content.pm.PackageManager
import android.os.Environment
import java.io.File

object ApkUtils {

    /**
     * Copies the app's apk to ApkExtractor/<appName>/<appName>.apk under external storage and
     * returns that file's path. With splits true the app's split apks go into the same folder.
     */
    fun extract(app: ApplicationModel, packageManager: PackageManager, splits: Boolean): String {
        val info = packageManager.getApplicationInfo(app.resolveInfo.activityInfo.packageName, 0)
        val folder = File(Environment.getExternalStorageDirectory(), "ApkExtractor/" + app.appName)
        folder.mkdirs()
        val apk = File(folder, app.appName + ".apk")
        // Overwrite is on, so extracting the same app again replaces the earlier copy.
        File(info.sourceDir).copyTo(apk, true)
        if (splits) {
            // splitSourceDirs is null for an app with no splits, so the loop then runs zero times;
            // each split keeps its own file name.
            for (split in info.splitSourceDirs ?: emptyArray()) {
                File(split).copyTo(File(folder, File(split).name), true)
            }
        }
        return apk.path
    }
}
