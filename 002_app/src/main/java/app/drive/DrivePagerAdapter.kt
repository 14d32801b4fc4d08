/*
 * Supplies one DriveFragment per page index to a ViewPager2, each fragment reading its own cell by
 * that index. The page count only grows: setItemCount keeps the larger of the old and new counts
 * and reports the growth to the pager through DiffUtil.
 */
package app.drive

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class DrivePagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private var itemCount = 0

    override fun createFragment(position: Int): Fragment {
        return DriveFragment.createWithPosition(position)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun currentItemCount(): Int {
        return itemCount
    }

    fun setItemCount(newCount: Int) {
        // Example: with 4 pages, a request for 2 stays at 4 and returns early, while a request for
        // 6 becomes 6.
        val newConverted = maxOf(itemCount, newCount)
        if (itemCount == newConverted) {
            return
        }

        // Every old index counts as the same unchanged item, so the only result the diff can
        // report is pages inserted at the end.
        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return itemCount
            }

            override fun getNewListSize(): Int {
                return newConverted
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return true
            }
        }
        val result = DiffUtil.calculateDiff(callback, true /* detectMoves */)
        // The count is stored before dispatching, because the pager queries getItemCount while
        // handling the insert notifications.
        itemCount = newConverted
        result.dispatchUpdatesTo(this)
    }
}
