/*
 * ViewPager2 adapter that makes one page fragment per icon group. Each page shows a five-column
 * RecyclerView grid whose IconAdapter gets that group's icons and the shared IconSendInterface, so
 * a pick on any page reaches the same receiver. FragmentStateAdapter creates pages as the pager
 * reaches them and may drop and recreate them later.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shortcut.adapter.IconAdapter
import com.quaroria.shortcutmaker.datalayers.model.IconModel
import com.quaroria.shortcutmaker.datalayers.model.SystemAndGeneralIconModel
import interfaces.IconSendInterface

/**
 * The icon screen's pages: one grid of icons per SystemAndGeneralIconModel, in list order.
 */
class IconsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    context: Context,
    private val lstIconGroups: ArrayList<SystemAndGeneralIconModel>,
    private val sendIconInterface: IconSendInterface
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * One page per group, so the pager's page count follows the list size.
     */
    override fun getItemCount(): Int = lstIconGroups.size

    override fun createFragment(position: Int): Fragment {
        // The page gets the group's own list object, indexed directly by position.
        return IconsPageFragment(lstIconGroups[position].lstIcons, sendIconInterface)
    }

    /**
     * One page: a grid of IconAdapter. A page the system recreates on its own comes back empty.
     */
    class IconsPageFragment(
        private val lstIcons: ArrayList<IconModel> = ArrayList(),
        private val sendIconInterface: IconSendInterface? = null
    ) : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // A plain RecyclerView is built in code, with no layout file.
            val recyclerView = RecyclerView(requireContext())
            recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            // When the fragment was rebuilt through the default constructor, the interface is null
            // and no adapter is set, which is why such a page shows no icons.
            sendIconInterface?.let {
                recyclerView.adapter = IconAdapter(requireContext(), lstIcons, it)
            }
            return recyclerView
        }
    }

    companion object {
        /**
         * Five icons per row.
         */
        private const val SPAN_COUNT = 5
    }
}
