/*
 * Pairs a launcher entry and its label with a selection flag that the rows change.
 */
package app.apps

import android.content.pm.ResolveInfo

/**
 * One launcher app of the list; lists of them sort by name.
 */
class ApplicationModel(val resolveInfo: ResolveInfo, val appName: String, var selected: Boolean) :
    Comparable<ApplicationModel> {

    /**
     * Case is ignored, so "alpha" sorts before "Apk Extractor", which sorts before "Zeta".
     */
    override fun compareTo(other: ApplicationModel) = appName.compareTo(other.appName, true)
}
