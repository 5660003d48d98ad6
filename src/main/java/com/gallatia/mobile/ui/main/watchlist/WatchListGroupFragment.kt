/*
 * Shows a set of watch lists as tabs over a ViewPager2, with one WatchListFragment page per list
 * and menu actions to add, remove or edit a list. The ViewModel's groups LiveData sets the page
 * count and tab titles, and each new value rebuilds the tabs. The stockList observer is attached
 * while the fragment is resumed. Whenever it is detached, streaming from stockRepo is stopped. A
 * page callback keeps the selected page in currentPage, which is saved to the instance state, read
 * back when the view is rebuilt and checked against the list count in onViewCreated.
 */
package com.gallatia.mobile.ui.main.watchlist

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.response.WatchList
import com.gallatia.mobile.databinding.FragmentWatchListGroupBinding
import com.gallatia.mobile.databinding.ViewAlertDialogEdittextBinding
import com.gallatia.mobile.ui.main.watchlist.fragment.WatchListFragment
import com.gallatia.mobile.ui.wathlistedit.WatchListEditActivity
import com.gallatia.mobile.utils.DialogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatchListGroupFragment : Hilt_WatchListGroupFragment() {

    /**
     * Index of the selected pager page, written only by pageChangeCallback and by the saved
     * instance state, starting at the first page.
     */
    private var currentPage = initialValue

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
        }
    }

    /** Streams the quotes of the selected group's products. */
    private val watchListObserver = WatchListGroupObserver(this, 0)

    lateinit var binding: FragmentWatchListGroupBinding

    private lateinit var watchListEditForResult: ActivityResultLauncher<Intent>

    /**
     * The JvmName is needed because the property viewModel already compiles to a JVM getter named
     * getViewModel; without the rename the two signatures would clash.
     */
    @JvmName("viewModelOf")
    private fun getViewModel(): WatchListGroupViewModel  {
        return viewModel
    }

    /**
     * Renamed for the same reason as getViewModel, since the binding property already has a
     * getBinding accessor.
     */
    @JvmName("bindingOf")
    private fun getBinding(): FragmentWatchListGroupBinding {
        return binding
    }

    val viewModel: WatchListGroupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launchers must be registered before the fragment reaches STARTED, so this happens in
        // onCreate. The result callback is empty, so nothing is done when the edit screen returns.
        watchListEditForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedInstanceState?.apply {
            // Restores the page saved by onSaveInstanceState. A missing key falls back to the
            // first page.
            currentPage = getInt(pagerPositionTag, initialValue)
        }

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_watch_list_group, container, false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            groupImageView.setOnClickListener {
                showAddWatchListDialog()
            }
            groupViewPager.apply {
                // This fragment is re-added after another tab; its discarded pages must not be restored.
                isSaveEnabled = false
                adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                    override fun createFragment(position: Int): Fragment {
                        return WatchListFragment.newInstance(position)
                    }

                    override fun getItemCount(): Int {
                        // The count is read from the current groups value at call time, so it is 0
                        // until groups has a value.
                        return getViewModel().groups.value?.lists?.size ?: 0
                    }

                }
            }
            TabLayoutMediator(
                binding.groupTabLayout, binding.groupViewPager
            ) { tab: TabLayout.Tab, position: Int ->
                val text = getViewModel().groups.value?.lists?.getOrNull(position)?.name
                tab.text = text
            }.attach()
        }

        getViewModel().groups.observe(viewLifecycleOwner) { lists ->
            binding.apply {
                groupTabLayout.apply {
                    // Tabs are cleared and re-added for every groups value. Only the first tab is
                    // passed as selected.
                    removeAllTabs()
                    lists.lists?.forEachIndexed { index, list ->
                        newTab().apply {
                            text = list.name
                        }.also {
                            addTab(it, index == 0)
                        }
                    }
                }
            }
        }

        // Attached here for the first resume. onResume adds it again only if stockList has no
        // observers at all.
        getViewModel().stockList.observe(viewLifecycleOwner, watchListObserver)

        getViewModel().groups.observe(viewLifecycleOwner, WatchListGroupObserver(this, 1))

        getViewModel().navigatorEvents.observe(viewLifecycleOwner, WatchListGroupObserver(this, 2))

        // Bound to the view lifecycle at RESUMED, so the menu items are shown only while the view
        // is resumed and are removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.wath_list_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                return when (menuItem.itemId) {
                    R.id.add -> {
                        showAddWatchListDialog()
                        true
                    }
                    R.id.remove -> {
                        // The list under the visible page. It is null when the pager index has no
                        // list, and removeWatchList then does nothing.
                        val group = getViewModel().groups.value?.lists?.getOrNull(
                            getBinding().groupViewPager.currentItem
                        )

                        DialogUtils.showConfirmDialog(
                            childFragmentManager,
                            getString(R.string.watch_list_remove_group),
                            getString(R.string.watch_list_remove_group) + " - " + group?.name + " ",
                            onConfirm = DialogInterface.OnClickListener { _, _ ->
                                removeWatchList(group, this@WatchListGroupFragment)
                            }
                        )
                        true
                    }
                    R.id.edit -> {
                        val group = getViewModel().groups.value?.lists?.getOrNull(
                            getBinding().groupViewPager.currentItem
                        )
                        val intent = Intent(context, WatchListEditActivity::class.java)
                        // With a null group the extra is null.
                        intent.putExtra("_KEY_GROUP_ID_", group?.getOrCreateId())
                        watchListEditForResult.launch(intent)
                        true
                    }
                    else -> false
                }
            }

            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        return binding.root
    }

    /**
     * Initialised with the fragment instance, so it is set before onCreateView first reads it.
     */
    private val pagerPositionTag = "PAGER_POSITION_TAG"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Fall back to the first page when the saved page no longer exists
            val pos = when (
                getViewModel().groups.value?.lists?.size ?: 0
            ) {
                in (currentPage + 1)..Int.MAX_VALUE -> {
                    currentPage
                }
                else -> {
                    initialValue
                }
            }
            groupViewPager.setCurrentItem(pos, false)
            // Registered after the jump, so the jump itself does not pass through the callback.
            // After a fallback, currentPage keeps its old value until the user changes page.
            groupViewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putInt(pagerPositionTag, currentPage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().apply {
            // hasObservers counts any observer of stockList, so after onPause has removed this
            // one, neither the removal nor stopStreaming runs again here.
            if (stockList.hasObservers()) {
                stockList.removeObserver(watchListObserver)
                stockRepo.stopStreaming()
            }
        }
        binding.apply {
            groupViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        getViewModel().apply {
            // Runs on every pause, so streaming stops while the fragment is not in front.
            stockList.removeObserver(watchListObserver)
            stockRepo.stopStreaming()
        }
    }

    override fun onResume() {
        super.onResume()
        getViewModel().apply {
            // Re-attaches after onPause. On the first resume the observer from onCreateView is
            // still present, so nothing is added.
            if (!stockList.hasObservers()) {
                stockList.observe(viewLifecycleOwner, watchListObserver)
            }
        }
    }

    fun showAddWatchListDialog() {
        val context = requireContext()
        val title = getString(R.string.watch_list_add_group)
        // The default name numbers the new list one past the current count: with 2 lists it ends
        // in " 3", and with no groups value in " 1".
        val defaultText = getString(R.string.watch_list_fav_list) + " " +
                ((getViewModel().groups.value?.lists?.size ?: 0) + 1)
        val callback = object : DialogUtils.InputDialogCallback {
            override fun onInputConfirmed(value: String) {
                getViewModel().addWatchList(value)
            }
        }

        // Input dialog prefilled with a default name for the new list
        val dialogBinding: ViewAlertDialogEdittextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_alert_dialog_edittext, null, false
        )
        dialogBinding.editText.setText(defaultText)
        // The title is left empty and the prompt is shown as the message. Cancel only closes the
        // dialog. OK passes the edited text unchanged to addWatchList.
        AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .setTitle("")
            .setMessage(title)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                callback.onInputConfirmed(dialogBinding.editText.text.toString())
            }
            .setNegativeButton(R.string.common_cancel, null)
            .create()
            .show()
    }

    companion object {
        /**
         * Index of the first pager page, used as the start value and as the fallback page.
         */
        const val initialValue = 0

        /**
         * Lives in the companion object, so it takes the fragment as a parameter to reach its
         * private getViewModel.
         */
        fun removeWatchList(watchList: WatchList?, parent: WatchListGroupFragment) {
            watchList?.apply {
                val watchListId = watchList.getOrCreateId()
                val vm = parent.getViewModel()
                // The group is read from firstSettingLiveData, not from the groups LiveData the
                // tabs come from.
                val group = vm.stockRepo.firstSettingLiveData.value

                // Every list whose id equals the removed one is dropped, so duplicates of that id
                // go as well. The filtered list replaces the lists of a copy of the group.
                group?.lists?.toMutableList()?.filter { otherWatchList ->
                    otherWatchList.getOrCreateId() != watchListId
                }.also { filteredLists ->
                    val newSymbol = vm.stockRepo.putStockListGroup(group?.copy(
                        lists = filteredLists
                    ))
                    // Handles a single emission of the save result: an error shows its message,
                    // and then the source is removed. A saved group reaches the lists through
                    // firstSettingLiveData.
                    vm.navigatorLiveData.addSource(newSymbol, RemoveWatchListResultHandler(vm, newSymbol))
                }
            }
        }

    }


}
