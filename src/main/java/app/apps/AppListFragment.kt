/*
 * Lists the device's non-system apps that have a launcher activity, filters them by search text,
 * and uninstalls or extracts the ticked ones. loadApps queries the package manager, sorts the
 * result into shownApps, copies it into allApps and gives the RecyclerView a fresh ActivityAdapter
 * over shownApps. Searches then refill shownApps in place from allApps and notify that adapter.
 * The host MainActivity sends search commands to onSearchEvent once onAttach has set this fragment
 * as its callback. A package-replaced broadcast triggers a reload, and so does a change in the
 * launcher count on resume.
 */
package app.apps

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilevo.apkdownload.R
import com.prilevo.apkhandle.MainActivity

class AppListFragment : Fragment(), MainActivity.SearchCallback {
    lateinit var recyclerView: RecyclerView
    /**
     * The number of launcher entries, system apps included, counted by the last loadApps, so it is
     * measured the same way as the count in onResume.
     */
    var packageCount = 0
    inner class PackageReceiver : BroadcastReceiver() {
        /**
         * For a data URI "package:com.example.app" this is set to "com.example.app".
         */
        var lastPackage: String? = " "
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("TAG", " uninstalled package = ")
            if (Intent.ACTION_PACKAGE_REPLACED == intent.action) {
                val uri = intent.data
                lastPackage = uri?.encodedSchemeSpecificPart
                Log.d("TAG", " uninstalled package = $lastPackage")
                loadApps(null)
            }
        }
    }
    // registered in onStart and unregistered in onStop
    var receiver=PackageReceiver()
    lateinit var selectAll:CheckBox
    lateinit var uninstallSelected:Button
    lateinit var extractSelected:Button
   override fun onAttach(context: Activity) {
       super.onAttach(context)
       (context as MainActivity).callback=this
   }
    /**
     * The list the adapter shows. loadApps swaps in a new object, while a search changes this one
     * in place.
     */
    var shownApps:ArrayList<ApplicationModel> = ArrayList()
    /**
     * The full sorted list from the last load, which every search filters from, so narrowing the
     * view never loses apps.
     */
    var allApps:ArrayList<ApplicationModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this).get(PageViewModel::class.java).apply {
            // Falls back to 1 when there are no arguments or the key is missing.
            setIndex(arguments?.getInt("section_number") ?: 1)
        }
        setHasOptionsMenu(true)


    }
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, and a filter without a data scheme would not
        // match them.
        filter.addDataScheme("package")
        requireContext().registerReceiver(receiver, filter)
    }
    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(receiver)
    }
    override fun onResume() {
        super.onResume()
        var intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        var filterApp = context?.packageManager?.queryIntentActivities(intent, 0)
        Log.d("TAG"," fsize "+filterApp?.size+ " ssize "+shownApps.size)
        if(filterApp!=null)
        // Reloads only when the launcher-activity count differs from the last load, so installs
        // and uninstalls are picked up on return. packageCount starts at 0, and onCreateView sets
        // it back to 0 for a new view, so the first resume with any results always loads.
        if(filterApp.size !=packageCount)
        {
            loadApps(null)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_extract, container, false)
        recyclerView=root.findViewById(R.id.app_list)
        selectAll=root.findViewById(R.id.select_all)

        uninstallSelected=root.findViewById(R.id.uninstall_selected)
        extractSelected=root.findViewById(R.id.extract_selected)

        recyclerView.layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        packageCount=0


        selectAll.setOnClickListener {
            // allApps and shownApps hold the same model objects, so the second loop mostly reaches
            // apps the current search hides.
            for(app in shownApps)
            {
                app.selected=selectAll.isChecked
            }
            for(app in allApps)
            {
                app.selected=selectAll.isChecked
            }
            (recyclerView.adapter as ActivityAdapter).notifyDataSetChanged()
        }
        uninstallSelected.setOnClickListener {
            // The thread walks a copy, since a search refills shownApps in place on the main thread.
            val apps=ArrayList(shownApps)
            Thread {

                for (app in apps)
                {
                    Log.d("TAG", " uninstall packages")
                    // Each selected app starts its own ACTION_DELETE activity, so three ticked
                    // apps open three uninstall prompts in turn.
                    if(app.selected)
                    {
                        var intent = Intent(Intent.ACTION_DELETE)
                        val appInfo=app.resolveInfo.activityInfo
                        intent.data =
                            Uri.parse("package:" + appInfo.packageName)
                        startActivity(intent)


                    }
                }


            }.start()
        }
        extractSelected.setOnClickListener {
            Log.d("TAG", " extracting packages")
            // The thread walks a copy of shownApps, which a search refills in place, with a
            // package manager taken here while attached, as the thread may outlive the fragment.
            val apps=ArrayList(shownApps)
            var packageManager = requireContext().packageManager
            Thread {
               for(app in apps)
               {
                   // Selected apps are extracted one after another on this single thread.
                   if(app.selected) {
                       var file = ApkUtils.extract(app, packageManager,false)
                       Log.d("TAG",file)
                   }
               }
            }.start()
        }
        return root
    }

    override fun onSearchEvent(command: String, text: String?) {
        Log.d("TAG", "$text  received  command = $command")
        // "close" reloads from the package manager, "final" and "change" filter allApps, and any
        // other command does nothing.
        when(command)
        {
            "close"->{
                loadApps(null)
            }

            "final","change"->{
                // A null text becomes a single space, so only names containing a space match.
                // Matching ignores case: "cam" matches the label "Camera" and the package
                // "com.example.camera".
                var search=text?:" "
                var list= ArrayList<ApplicationModel>()
                for(app in allApps)
                {
                    val label=app.appName
                    var packageName=app.resolveInfo.activityInfo.packageName
                    if(label.contains(search,true)||packageName.contains(search,true))
                    {
                        list.add(app)
                    }
                }
                shownApps.clear()
                shownApps.addAll(list)
                // Uses ApplicationModel's natural ordering, the same order loadApps applies.
                shownApps.sort()
                (recyclerView.adapter as ActivityAdapter).notifyDataSetChanged()

            }
        }

    }

    fun loadApps(search:String?) {
        var intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        var filterApp = context?.packageManager?.queryIntentActivities(intent, 0)
        if (filterApp != null) {
            packageCount=filterApp.size
            // This is a new list, so the old adapter would still point at the previous one; that
            // is why a new adapter is set below.
            shownApps = ArrayList(filterApp.size)
            for (resolveInfo in filterApp) {
                // In Kotlin the infix and binds tighter than ==, so this keeps apps whose flags
                // lack FLAG_SYSTEM.
                if(resolveInfo.activityInfo.applicationInfo.flags and  ApplicationInfo.FLAG_SYSTEM ==0) {
                    var label= resolveInfo.loadLabel(context?.packageManager).toString()
                    val packageName=resolveInfo.activityInfo.packageName
                    // New models copy the select-all state, so a reload while it is ticked
                    // preselects every app.
                    val app=ApplicationModel(resolveInfo,label,selectAll.isChecked)
                    // the match result is not used; every app is listed
                    if (search != null) {
                        label.contains(search,false)||packageName.contains(search,false)
                    }
                        shownApps.add(app)
                }
            }
        }
        // If the fragment is detached, the query is skipped and the existing shownApps is sorted
        // again and wrapped in a new adapter.
        shownApps.sort()
        // A copy, so that filtering shownApps in place leaves the full list intact.
        allApps=ArrayList(shownApps)
        recyclerView.adapter=ActivityAdapter(shownApps)
        (recyclerView.adapter as ActivityAdapter).notifyDataSetChanged()
    }
}
