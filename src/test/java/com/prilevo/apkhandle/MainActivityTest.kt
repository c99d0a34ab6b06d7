/*
 * Robolectric tests of MainActivity's startup list, its storage permission requests, the FAB tip,
 * search filtering and back handling. Permission answers are injected as result intents, so the
 * activity's own result handling runs.
 */
package com.prilevo.apkhandle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.prilevo.apkdownload.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Delivers the system's answer to a permission request the way the system does. */
    private fun MainActivity.answer(requestCode: Int, vararg results: Int) {
        val data = Intent()
        data.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
            Array(results.size) { Manifest.permission.WRITE_EXTERNAL_STORAGE })
        data.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)
        shadowOf(this).internalCallDispatchActivityResult(
            "@android:requestPermissions:", requestCode, Activity.RESULT_OK, data)
    }

    @Test
    fun startShowsTheTabAndTheNonSystemLauncherAppsByName() {
        install("org.example.zeta", "Zeta")
        install("org.example.alpha", "alpha")
        // A system app must not appear, even though it has a launcher activity.
        install("org.example.system", "System", system = true)
        val activity = start().get()
        assertEquals("Apps", activity.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.text)
        // The app itself is a non-system launcher app too.
        assertEquals(listOf("alpha", "Apk Extractor", "Zeta"), activity.shownNames())
    }

    @Test
    fun aRefusedStoragePermissionIsAskedAgainAndASecondRefusalCloses() {
        val activity = start().get()
        val asked = shadowOf(activity).lastRequestedPermission
        // The first request uses code 1; after a refusal, the request is repeated with code 2.
        assertEquals(1, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        activity.answer(1, PackageManager.PERMISSION_DENIED)
        assertEquals("Need storage permission to store apk file", ShadowToast.getTextOfLatestToast())
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)

        // A grant on the second request adds no toast, so the latest toast is still the first one,
        // and the activity stays open.
        activity.answer(2, PackageManager.PERMISSION_GRANTED)
        assertEquals("Need storage permission to store apk file", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // A second refusal, under code 2, points the user to app settings and finishes the
        // activity.
        activity.answer(2, PackageManager.PERMISSION_DENIED)
        assertEquals("Provide storage permission from app info settings page to store apk file",
            ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyAnswerIsARefusalAndAGrantShowsNothing() {
        val activity = start().get()
        activity.answer(1, PackageManager.PERMISSION_GRANTED)
        // A grant under code 1 shows no toast at all.
        assertNull(ShadowToast.getLatestToast())
        // An answer with no results counts as a refusal, so the request repeats with code 2.
        activity.answer(1)
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theFabShowsTheTip() {
        val activity = start().get()
        activity.findViewById<View>(R.id.fab).performClick()
        idle()
        // snackbar_text is the Material snackbar's message view.
        val text = activity.findViewById<TextView>(R.id.snackbar_text).text.toString()
        assertTrue(text.startsWith("Tips : Tap app name to copy package name"))
    }

    @Test
    fun searchFiltersByNameOrPackageIgnoringCaseAndCloseShowsAll() {
        install("org.example.zeta", "Zeta")
        install("org.example.alpha", "Alpha")
        install("com.other.beta", "Beta")
        val activity = start().get()
        // Labels match ignoring case, so "ALP" finds Alpha.
        activity.searchView.setQuery("ALP", false)
        assertEquals(listOf("Alpha"), activity.shownNames())
        // Package names match too, and a submitted query filters like a typed one: "org.example"
        // hits only Alpha and Zeta.
        activity.searchView.setQuery("org.example", true)
        assertEquals(listOf("Alpha", "Zeta"), activity.shownNames())
        activity.searchView.setQuery("nothing", false)
        assertEquals(listOf<String>(), activity.shownNames())
        // The close button restores every app in sorted order, the app itself included.
        activity.searchView.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals(listOf("Alpha", "Apk Extractor", "Beta", "Zeta"), activity.shownNames())
    }

    @Test
    fun backCollapsesTheOpenSearchThenEndsTheActivity() {
        val activity = start().get()
        // The search view starts expanded. The first back press only collapses it, and the second
        // finishes the activity.
        assertFalse(activity.searchView.isIconified)
        activity.onBackPressed()
        assertTrue(activity.searchView.isIconified)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
