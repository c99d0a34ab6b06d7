/*
 * Keeps a page index that is 1 until setIndex replaces it.
 */
package app.apps

import androidx.lifecycle.ViewModel

/**
 * Holds the section number of the page that AppListFragment shows.
 */
class PageViewModel : ViewModel() {
    private var index = 1

    fun setIndex(index: Int) {
        this.index = index
    }
}
