/*
 * Handles a click on one row's action for an installed app, choosing the behaviour by the action
 * code given at construction. Code 0 copies the package name to the clipboard, 1 extracts the apk
 * through ApkUtils.extract, and 2 extracts it and then offers the file to other apps through a
 * share chooser. The app is read from the adapter's itemsList only when the click happens, so the
 * row at position must still be there then.
 */
package app.apps

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * action selects the behaviour: 0 copies the package name, 1 extracts the apk, and 2 extracts and
 * shares it.
 * position must be a valid index into its itemsList.
 */
class ApkActionListener(action: Int, position: Int, adapter: ActivityAdapter) : View.OnClickListener{

    val action = action

    val adapter = adapter

    val position = position

    override fun onClick(v: View?) {
        if(action==0)
        {
            // v is asserted non-null here, so a null view throws before anything else happens.
            val clipboard = v!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val appModel : ApplicationModel = adapter.itemsList[position]
            val clip = ClipData.newPlainText("label", appModel.resolveInfo.activityInfo.packageName)
            clipboard.setPrimaryClip(clip)
            val packageName = appModel.resolveInfo.activityInfo.packageName
            Toast.makeText(v.context,
                "Package Name Copied to Clipboard \n" + packageName,
                Toast.LENGTH_SHORT).show()

        }
        else if(action==1)
        {
            // This toast is shown before ApkUtils.extract runs inside the same click handler.
            Toast.makeText(v!!.context, " Starting to copy apk file ", Toast.LENGTH_SHORT).show()

            val appModel : ApplicationModel = adapter.itemsList[position]

            val path = ApkUtils.extract(appModel,v.context.packageManager,false)
            Log.d(adapter.logTag, path)
            Toast.makeText(v.context, "Apk File extracted inside ApkExtractor folder ", Toast.LENGTH_SHORT).show()
        }
        else if(action==2)
        {
            val appModel : ApplicationModel = adapter.itemsList[position]


            // For an appName of "Foo" the path is <external storage>/ApkExtractor/Foo/Foo.apk.
            val path = ApkUtils.extract(appModel,v!!.context.packageManager,false)
            Log.d(adapter.logTag, path)


            // FileProvider turns the extracted file into a content URI. It throws
            // IllegalArgumentException unless a provider with this authority is configured for
            // that path.
            val apkURI = FileProvider.getUriForFile(
                v.context,
                "com.prilevo.apkhandle.provider",
                File(path))


            val share =
                Intent()
            share.setAction(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_STREAM, apkURI) //Uri here
            // Without this flag the receiving app could not open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.setType("application/vnd.android.package-archive")

            v.context.startActivity(Intent.createChooser(share, "Share the apk using"))
        }
        else{
            // Any action code other than 0, 1 or 2 ends in this exception.
            throw NullPointerException()
        }
    }
}
