/*
 * Supplies MainActivity's ViewPager with a single page, a new AppListFragment titled from the
 * tab_apps string.
 */
package app.apps

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prilevo.apkdownload.R

/**
 * The pages of MainActivity's ViewPager: one AppListFragment, "section_number" being its position
 * plus one.
 */
class AppsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getCount is 1, so position is only ever 0 and section_number is always 1.
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = AppListFragment()
        fragment.arguments = Bundle().apply { putInt("section_number", position + 1) }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(R.string.tab_apps)

    override fun getCount() = 1
}
