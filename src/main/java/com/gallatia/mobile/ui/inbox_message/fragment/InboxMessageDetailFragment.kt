package com.gallatia.mobile.ui.inbox_message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.databinding.FragmentInboxMessageDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxMessageDetailFragment :
    Hilt_InboxMessageDetailFragment() {
    private val viewModel: InboxMessageDetailViewModel by viewModels()

    lateinit var binding: FragmentInboxMessageDetailBinding

    companion object {
        private const val defaultPosition = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInboxMessageDetailBinding.inflate(inflater, container, false).apply {
            viewModel = this@InboxMessageDetailFragment.viewModel
            // The view's lifecycle, not the fragment's, so bound LiveData stops updating once this
            // view is destroyed.
            lifecycleOwner = this@InboxMessageDetailFragment.viewLifecycleOwner
        }

        // A missing item also counts as unread. The item is never updated here, so each view
        // recreation for an unread message calls read again.
        if (viewModel.item?.isRead != true) {
            viewModel.read(viewModel.item?.id.toString())
        }

        // Both buttons just pop back; nothing is returned to the list.
        binding.btnCancel.setOnClickListener { findNavController().navigateUp() }
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }

        return binding.root
    }
}
