/*
 * Supplies one DrivePageFragment per position to a ViewPager2, with a page count that only grows.
 */
package cz.lorrolin.kotlin.presentation.drive

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class DrivePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var count = 0

    override fun createFragment(position: Int): Fragment = DrivePageFragment.newInstance(
        position
    )

    override fun getItemCount(): Int = count

    fun getCount() = count

    fun updateCount(size: Int) {

        // A smaller size is ignored. For example, count 3 with size 2 stays 3, while size 5 raises
        // it to 5.
        val newCount = maxOf(count, size)
        if (this.count != newCount) {

            // The callback receives both the current count and newCount, and it reports every pair
            // as the same item with the same contents.
            DiffUtil
                .calculateDiff(object : DiffUtil.Callback() {


                    override fun e() = count
                    override fun d() = newCount


                    override fun a(oldItemPosition: Int, newItemPosition: Int) = true
                    override fun b(oldItemPosition: Int, newItemPosition: Int) = true

                })
                .also { this.count = newCount }
                .dispatchUpdatesTo(this)

        }
    }
}
