/*
 * Hosts the main screen: a toolbar, a tab strip bound to a ViewPager filled by AppsPagerAdapter, a
 * tip button and a search field. onCreate builds the views and asks for storage write permission.
 * onRequestPermissionsResult asks a second time after a first refusal and closes the activity
 * after a second. onCreateOptionsMenu creates searchView and routes every query change, submit and
 * close to the registered SearchCallback. A callback must be set with setSearchCallback before the
 * first search event, or the lateinit read throws UninitializedPropertyAccessException.
 * onBackPressed relies on searchView having been assigned by the menu.
 */
package com.prilevo.apkhandle

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.apps.AppsPagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.prilevo.apkdownload.R

class MainActivity : AppCompatActivity() {

    var toast : Toast? = null



    /**
     * A back press first collapses an expanded search field and leaves the activity only when the
     * field is already iconified.
     */
    override fun onBackPressed() {
        if (searchView.isIconified.not()) {
            searchView.onActionViewCollapsed()
        } else {
            super.onBackPressed()
        }
    }

    lateinit var toolbar : Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runtime permissions exist only from API 23. Request code 1 routes the answer to the
        // first branch of onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED) {
            Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it")
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }

        toolbar  = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)


        val sectionsPagerAdapter = AppsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.setAdapter(sectionsPagerAdapter)
        val tabs: TabLayout = findViewById(R.id.tabs)
        // setupWithViewPager takes the tab titles from the pager adapter and keeps the selected
        // tab and the page in step.
        tabs.setupWithViewPager(viewPager)
         tabs.setSelectedTabIndicatorColor(getColor(R.color.black))
        // The first colour is for unselected tabs and the second for the selected one, matching
        // the black indicator.
        tabs.setTabTextColors(getColor(R.color.white), getColor(R.color.black))


        val fab = findViewById<FloatingActionButton>(R.id.fab)

        // All three callbacks have empty bodies, so tab changes do nothing beyond the pager's own
        // switching.
        val listener = TabChangeListener()

        tabs.addOnTabSelectedListener(listener)


        fab.setOnClickListener(SnackbarTipClickListener)
    }

    object SnackbarTipClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

            // The snackbar is anchored to the clicked view, which is asserted non-null.
            val snackbar = Snackbar.make(v!!, "Tips : Tap app name to copy package name & download apk from apkpure website in app", Snackbar.LENGTH_LONG)
            snackbar.setAction("Action", null)
            snackbar.show()
        }

    }

    class TabChangeListener() : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    fun getSearchCallback(): SearchCallback{return  callback}
    fun setSearchCallback(callback: SearchCallback){ this.callback  =callback}

    /**
     * Set by a page that wants search events. Reading it before any call to setSearchCallback
     * throws.
     */
    public lateinit var callback: SearchCallback

    /**
     * callback to be used when user make a search
     */
    public interface SearchCallback {
        /**
         * action is "change" on each edit, "final" on submit and "close" when the field closes.
         * search is null for "close".
         */
        fun onSearchEvent(action: String, search: String?)
    }


    lateinit var searchView: SearchView

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_main, menu)

        // Associate searchable configuration with the SearchView

        val search = menu.findItem(R.id.search)

        Log.d("TAG"," search not null")
        // The search menu item in menu_main must provide a SearchView as its action view, or this
        // cast fails.
        searchView = search.getActionView() as SearchView
        // With iconified-by-default off, the text field shows expanded instead of as a bare icon.
        // setMaxWidth lets it fill the toolbar.
        searchView.setIconifiedByDefault (false)
        searchView.setMaxWidth(Integer.MAX_VALUE)



        // These ids name the SearchView's own inner views, which are restyled here.
        val searchText = searchView.findViewById<EditText>(R.id.search_src_text)
        searchText.setTextColor(getColor(R.color.black))
        searchText.setHintTextColor(getColor(R.color.black))
        searchText.setBackgroundColor(getColor(R.color.white))
        val searchIcon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
        searchIcon.setImageResource(R.drawable.ic_search)

        searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                getSearchCallback().onSearchEvent("close", null)
                // Returning true overrides SearchView's default close handling of clearing the
                // text and iconifying the field.
                return true
            }
        })

        searchText.setHint("Search App Name here")



        // Remove Underline.
        val plate = searchView.findViewById<View>(R.id.search_plate)
        plate.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))




        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(query: String?): Boolean {
                getSearchCallback().onSearchEvent("change", query)
                // Returning false leaves SearchView's default handling in place after the callback
                // has run.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {

                getSearchCallback().onSearchEvent("final", query)
                // False lets SearchView carry out its default submit action, which with searchable
                // info set may send a search intent.
                return false;
            }
        })

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // The searchable configuration is looked up for this activity's component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Code 1 is the first request from onCreate and code 2 the repeat made after a refusal.
        when (requestCode) {
            1 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.size  == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i("TAG", "Permission has been denied by user")
                    Toast.makeText(applicationContext, "Need storage permission to store apk file", Toast.LENGTH_LONG).show();

                    // After a first refusal the permission is asked for again under code 2, so a
                    // second answer lands in the branch below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        Log.d("permission", "permission denied to WRITE_EXTERNAL_STORAGE - requesting it")
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2)
                    }
                } else {
                    Log.i("TAG", "Permission has been granted by user")

                }
                return
            }

            // A refusal of the repeated request ends the activity.
            2 -> {
                // On a second refusal no further request is made, and the toast points the user to
                // the app info settings instead.
                if (grantResults.size  == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText( applicationContext,"Provide storage permission from app info settings page to store apk file", Toast.LENGTH_LONG).show()
                    finish()
                }

            }


            // Ignore all other requests.

        }
    }



}
