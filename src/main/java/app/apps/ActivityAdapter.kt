/*
 * Binds each ApplicationModel of the list it was given to an app_item row: a checkbox, a name and
 * two buttons. The checkbox writes straight into that model's selected flag. Taps on the name,
 * extract and share views each go to an ApkActionListener built from its own action code, the row
 * position and this adapter.
 */
package app.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilevo.apkdownload.R

/**
 * Shows itemsList, the very list AppListFragment hands in, a row an app.
 */
class ActivityAdapter(val itemsList: ArrayList<ApplicationModel>) :
    RecyclerView.Adapter<ActivityAdapter.ViewHolder>() {

    val logTag = "TAG"

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selected: CheckBox = view.findViewById(R.id.app_selected)
        val name: TextView = view.findViewById(R.id.app_name)
        val extract: Button = view.findViewById(R.id.extract_apk)
        val share: Button = view.findViewById(R.id.share_apk)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false))

    override fun getItemCount() = itemsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = itemsList[position]
        holder.name.text = app.appName
        holder.selected.isChecked = app.selected
        // The listener reads the box after the click has toggled it, so the flag matches what the
        // user sees. Rebinding a recycled holder replaces this listener with one for the holder's
        // new app.
        holder.selected.setOnClickListener { app.selected = holder.selected.isChecked }
        holder.name.setOnClickListener(ApkActionListener(0, position, this))
        holder.extract.setOnClickListener(ApkActionListener(1, position, this))
        holder.share.setOnClickListener(ApkActionListener(2, position, this))
    }
}
