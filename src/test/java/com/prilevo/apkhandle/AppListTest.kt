/*
 * Robolectric tests that drive the app list through real clicks. Three fake launcher apps are
 * installed, MainActivity is started, and rows are found by app name in the adapter's own list.
 * Checks then read the shared model objects, the intents the activity started, the clipboard,
 * toasts and the files written under external storage. Work that leaves the main thread is awaited
 * by polling against a five-second deadline rather than by idling the looper.
 */
package com.prilevo.apkhandle

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import com.prilevo.apkdownload.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppListTest {

    private lateinit var activity: MainActivity

    /**
     * Apps must be installed before start, because the list is loaded when the activity comes up.
     * The controller is returned so a test can drive the lifecycle.
     */
    private fun startWithApps(): ActivityController<MainActivity> {
        install("org.example.zeta", "Zeta")
        install("org.example.alpha", "Alpha")
        install("com.other.beta", "Beta")
        val controller = start()
        activity = controller.get()
        return controller
    }

    /** Clicks the view with this id in the row of the app with this name. */
    private fun click(name: String, id: Int) {
        // The index in the adapter's list is the adapter position. An unknown name gives -1, so no
        // view holder is found and the !! fails.
        val position = activity.shownApps().indexOfFirst { it.appName == name }
        activity.appList().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        // Runs the work the click posted to the main looper, such as toasts.
        idle()
    }

    private fun extracted(name: String) =
        File(Environment.getExternalStorageDirectory(), "ApkExtractor/$name/$name.apk")

    /** Waits for a file that one of the fragment's threads writes. */
    private fun waitFor(file: File): String {
        val end = System.currentTimeMillis() + 5000
        while (!file.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        // A copy creates the file before it is full, so this extra pause lets the writer finish.
        // Once the deadline has passed, readText throws and the test fails.
        Thread.sleep(100)
        return file.readText()
    }

    @Test
    fun selectAllMarksEveryAppEvenThoseHiddenBySearchAndClearsThemAgain() {
        startWithApps()
        // With the search narrowed to Zeta, select all must still reach Alpha and Beta, which the
        // empty query then shows again.
        activity.searchView.setQuery("zeta", false)
        val selectAll = activity.findViewById<CheckBox>(R.id.select_all)
        selectAll.performClick()
        activity.searchView.setQuery("", false)
        assertTrue(activity.shownApps().all { it.selected })
        selectAll.performClick()
        assertFalse(activity.shownApps().any { it.selected })
    }

    @Test
    fun aRowsCheckBoxSelectsThatAppAlone() {
        startWithApps()
        click("Beta", R.id.app_selected)
        assertEquals(listOf("Beta"), activity.shownApps().filter { it.selected }.map { it.appName })
    }

    @Test
    fun uninstallSelectedAsksTheSystemForEachSelectedApp() {
        startWithApps()
        click("Alpha", R.id.app_selected)
        click("Zeta", R.id.app_selected)
        // Drops the intents started during startup, so only the uninstall requests are counted.
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(R.id.uninstall_selected).performClick()
        val started = ArrayList<Intent>()
        val end = System.currentTimeMillis() + 5000
        // Polls until two intents arrive or five seconds pass. The later pause and the null check
        // prove that no third request follows.
        while (started.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(activity).nextStartedActivity?.let { started.add(it) } ?: Thread.sleep(20)
        }
        Thread.sleep(100)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(Intent.ACTION_DELETE, Intent.ACTION_DELETE), started.map { it.action })
        // Sorted because the order of the two requests is not asserted.
        assertEquals(listOf("package:org.example.alpha", "package:org.example.zeta"), started.map { it.dataString }.sorted())
    }

    @Test
    fun extractSelectedCopiesEachSelectedApkWhileTheListIsSearchedAndLeft() {
        val controller = startWithApps()
        // A large first apk keeps the thread busy while the user searches and leaves.
        val alpha = File(activity.packageManager.getApplicationInfo("org.example.alpha", 0).sourceDir)
        // 64 shl 20 appends 64 MiB after the "apk of" text.
        alpha.appendBytes(ByteArray(64 shl 20))
        click("Alpha", R.id.app_selected)
        click("Beta", R.id.app_selected)
        activity.findViewById<View>(R.id.extract_selected).performClick()
        // Changing the search and destroying the activity during the copy must not change which
        // apps were chosen. Beta and Alpha are written, while Zeta, the only app left shown, is
        // not.
        activity.searchView.setQuery("zeta", false)
        controller.pause().stop().destroy()
        assertEquals("apk of com.other.beta", waitFor(extracted("Beta")))
        // Sizes are compared instead of text, because Alpha now holds 64 MiB of padding.
        assertEquals(alpha.length(), extracted("Alpha").length())
        assertFalse(extracted("Zeta").exists())
    }

    @Test
    fun tappingAnAppsNameCopiesItsPackageName() {
        startWithApps()
        click("Beta", R.id.app_name)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("com.other.beta", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Package Name Copied to Clipboard \ncom.other.beta", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun extractOneCopiesItsApkWithTwoToasts() {
        startWithApps()
        click("Zeta", R.id.extract_apk)
        assertEquals("apk of org.example.zeta", extracted("Zeta").readText())
        // Here extraction finishes within idle: the file is read at once, and two toasts have
        // appeared, the last one naming the folder.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Apk File extracted inside ApkExtractor folder ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareOneOffersTheExtractedApkThroughTheFileProvider() {
        startWithApps()
        shadowOf(activity).clearNextStartedActivities()
        click("Alpha", R.id.share_apk)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/vnd.android.package-archive", share.type)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI joins the provider authority, the root name "external" and the path under
        // external storage.
        assertEquals("content://com.prilevo.apkhandle.provider/external/ApkExtractor/Alpha/Alpha.apk", uri.toString())
        assertEquals("apk of org.example.alpha", extracted("Alpha").readText())
    }

    @Test
    fun theListReloadsWhenTheLauncherAppsChangeOrAPackageIsReplacedOrItsViewIsRecreated() {
        val controller = startWithApps()
        install("org.example.gamma", "Gamma")
        // Gamma was installed after start, so a pause and resume must pick it up.
        controller.pause().resume()
        assertTrue(activity.shownNames().contains("Gamma"))

        install("org.example.gamma", "Gamma 2")
        // Same package, new label: only the replaced broadcast, delivered by idle, should bring in
        // "Gamma 2".
        val replaced = Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:org.example.gamma"))
        RuntimeEnvironment.getApplication().sendBroadcast(replaced)
        idle()
        assertTrue(activity.shownNames().contains("Gamma 2"))

        val fragments = activity.supportFragmentManager
        val fragment = fragments.fragments[0]
        // Detaching and attaching rebuilds the fragment's view. The new list must again be sorted
        // and wired to select all.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        idle()
        assertEquals(listOf("Alpha", "Apk Extractor", "Beta", "Gamma 2", "Zeta"), activity.shownNames())
        activity.findViewById<View>(R.id.select_all).performClick()
        assertTrue(activity.shownApps().all { it.selected })
    }
}
