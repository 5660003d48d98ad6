/*
 * Hosts the search screen: it inflates the layout, binds SearchViewModel to it and fills the
 * results list with a SearchItemAdapter. Each edit of the search box is trimmed and passed to
 * viewModel.updateKeyword. keywordLiveData is reset to an empty string and then observed, and any
 * non-blank keyword is shown as a toast. A product click records history in the view model and
 * hands the product to the host's Callback, which must already be set in callback to receive it.
 * Clicks on the icons and the empty text go to SearchFragmentClickListener instances, told apart
 * by an index.
 */
package com.gallatia.mobile.ui.search.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.databinding.FragmentSearchBinding
import com.gallatia.mobile.ui.login.ResetPasswordEditorActionListener
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter

import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索页
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    val viewModel by viewModels<SearchViewModel>()

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSearchBinding

    var callback: Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSearchBinding.inflate(
            inflater,
            container,
            false
        )

        binding.setViewModel(viewModel)
        // Ties the binding's LiveData observation to the view's lifecycle, so updates stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.resultsList.run {

            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            setHasFixedSize(true)
            adapter = SearchItemAdapter(callback = object : SearchItemAdapter.Callback {

                override fun onProductClick(product: SearchProduct) {
                    // Clearing the owner stops the binding from applying further LiveData changes
                    // to this view once a product is chosen.
                    binding.lifecycleOwner = null
                    viewModel.addHistory(product)
                    // The history entry is added before the selection is passed on, and nothing is
                    // passed when no callback is set.
                    callback?.onProductSelected(product)
                }
            })
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    manager.orientation
                )
            )
        }

        // ui event
        binding.run {
            emptyText.setOnClickListener(SearchFragmentClickListener(this@SearchFragment, 0))
            // The clear icon (shown while there is text) empties the box; the other icon closes.
            clearImage.setOnClickListener(SearchFragmentClickListener(this@SearchFragment, 2))
            searchImage.setOnClickListener(SearchFragmentClickListener(this@SearchFragment, 1))
            searchEditText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable skips the update; otherwise surrounding spaces are dropped,
                    // so "  tea " is sent as "tea".
                    s?.trim()?.toString()?.also {
                        viewModel.updateKeyword(it)
                    }
                }
            })
            searchEditText.setOnEditorActionListener(ResetPasswordEditorActionListener(1))
        }

        // viewModel
        viewModel.keywordLiveData.value = ""
        viewModel.keywordLiveData.observe(viewLifecycleOwner) {
            it?.also {
                if (it.isNotBlank()) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return binding.root
    }

    interface Callback {

        fun onProductSelected(product: SearchProduct)

        fun onSearchCleared()
    }

    companion object {

        internal const val initialIndex: Int = 0
    }
}
