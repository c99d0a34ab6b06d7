/*
 * Test helpers. install registers a fake app in Robolectric's shadow package manager, with a real
 * temp apk, a Main activity and a MAIN/LAUNCHER filter. start brings up MainActivity, and the
 * extensions read the list the adapter shows.
 */
package com.prilevo.apkhandle

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.apps.ActivityAdapter
import com.prilevo.apkdownload.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Installs a launcher app whose apk is a real file holding "apk of <packageName>". */
fun install(packageName: String, label: String, system: Boolean = false) {
    val apk = File.createTempFile(packageName, ".apk")
    apk.writeText("apk of $packageName")
    val app = ApplicationInfo()
    app.packageName = packageName
    app.sourceDir = apk.path
    // FLAG_SYSTEM lets tests check that system apps are left out of the list.
    app.flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
    val info = PackageInfo()
    info.packageName = packageName
    info.applicationInfo = app
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packageManager.installPackage(info)
    val activity = ActivityInfo()
    activity.name = "$packageName.Main"
    activity.packageName = packageName
    activity.applicationInfo = app
    // A plain label string, so no resources are needed to name the app.
    activity.nonLocalizedLabel = label
    packageManager.addOrUpdateActivity(activity)
    val launcher = IntentFilter(Intent.ACTION_MAIN)
    launcher.addCategory(Intent.CATEGORY_LAUNCHER)
    // Without this filter, a launcher query would not return the activity.
    packageManager.addIntentFilterForActivity(ComponentName(packageName, activity.name), launcher)
}

/** Starts MainActivity as the launcher does and lets it draw, its options menu included. */
fun start(): ActivityController<MainActivity> {
    // setup() runs create, start and resume and makes the activity visible; idle then runs
    // whatever those steps posted.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    idle()
    return controller
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.appList(): RecyclerView = findViewById(R.id.app_list)

/**
 * Returns the adapter's list itself, so the selection flags read here are the ones the rows set.
 */
fun MainActivity.shownApps() = (appList().adapter as ActivityAdapter).itemsList

fun MainActivity.shownNames() = shownApps().map { it.appName }
