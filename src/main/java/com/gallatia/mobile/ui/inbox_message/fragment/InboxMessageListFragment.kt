/*
 * Shows a paged inbox message list. It is bound to an activity-scoped view model, whose
 * currentList feeds the adapter. Tapping a row opens the detail screen with that item in the
 * arguments. Scrolling to the last fully visible row may ask the view model for the next page, and
 * pulling down calls refresh(true). Observers are attached before reset() runs, and the root view
 * is returned last.
 */
package com.gallatia.mobile.ui.inbox_message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentInboxMessageListBinding
import com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel
import com.gallatia.mobile.ui.inbox_message.adapter.InboxMessageItemListAdapter
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem
import com.gallatia.mobile.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxMessageListFragment : Hilt_InboxMessageListFragment() {

    // region Values

    val viewModel by activityViewModels<InboxMessageViewModel>()
    private lateinit var binding: FragmentInboxMessageListBinding

    companion object {
        const val DEFAULT_TYPE = 0
    }

    // endregion

    // region Overrides

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentInboxMessageListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.rvList.run {
            setHasFixedSize(true)
            adapter = InboxMessageItemListAdapter(object : InboxMessageItemListAdapter.Callback {
                override fun onItemClick(item: InboxMessageItem) {
                    Navigation.findNavController(this@run)
                        .navigate(
                            R.id.action_inboxMessageListFragment_to_inboxMessageDetailFragment,
                            Bundle().apply {
                                // The detail screen reads the item under this key, and
                                // putSerializable requires InboxMessageItem to be Serializable.
                                putSerializable("STATE_KEY_INBOX_MESSAGE_ITEM", item)
                            }
                        )
                }
            })
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            // Local to this view and captured by the scroll listener below.
            var isLoadingMore = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!isLoadingMore) {
                        val linearLayoutManager =
                            this@run.layoutManager as LinearLayoutManager
                        val lastPosition =
                            linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        val totalCount =
                            viewModel.currentList.value?.first?.size ?: 0
                        // With 20 rows the check passes once row 19 is completely visible. With an
                        // empty list, totalCount - 1 is -1, which equals RecyclerView.NO_POSITION,
                        // so the branch also runs.
                        if (lastPosition == totalCount - 1) {
                            isLoadingMore = true
                            // Asks for more only when the message count has reached page *
                            // pageSize. For example, with page 2 and pageSize 20, at least 40
                            // messages must be loaded. A page that comes back short stops further
                            // requests.
                            if (viewModel.page * viewModel.pageSize <= (viewModel.messages.value?.size ?: 0)) {
                                viewModel.page++
                                viewModel.loadMessages()
                            }
                            isLoadingMore = false
                        }
                    }
                }
            })
        }

        binding.srLayout.setOnRefreshListener {
            viewModel.refresh(true)
        }

        // Only hides the refresh spinner; the swipe gesture itself shows it.
        viewModel.isLoadingData.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (isLoading.not()) {
                binding.srLayout.isRefreshing = isLoading
            }
        }

        viewModel.currentList.observe(viewLifecycleOwner) { messages: Pair<List<InboxMessageItem>, Int> ->
            (binding.rvList.adapter as InboxMessageItemListAdapter).submitList(
                messages.first
            )
            // When the pair's second value is 1, the list jumps back to its first row after the
            // new list is submitted.
            if (messages.second == 1) {
                binding.rvList.scrollToPosition(0)
            }
        }

        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver<InboxMessageViewModel.Navigator> {
                // No navigation event needs handling on this screen
            }
        )

        // Runs on every view creation, after all observers are registered.
        viewModel.reset()

        return binding.root
    }

    // endregion
}
