/*
 * Hosts either a product search or an order form in flFragment, under a toolbar whose title and
 * background follow the buy/sell flag in OrderViewModel. onCreate builds both fragments once and
 * keeps them for reuse. It registers an attach listener that hands each fragment a helper holding
 * this activity, then builds the buy/sell balloon, then wires the toolbar clicks and LiveData
 * observers. The helpers read the public lateinit fields (binding, viewModel, orderFragment), so
 * these must be set before any fragment attaches. Choosing Buy or Sell in the balloon updates
 * isBuy, and the isBuy observer restyles the screen.
 */
package com.gallatia.mobile.ui.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentOnAttachListener
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityOrderBinding
import com.gallatia.mobile.ui.order.balloon.BuySellBalloonFactory
import com.gallatia.mobile.ui.order.fragment.OrderFragment
import com.gallatia.mobile.ui.search.fragment.SearchFragment
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderActivity : Hilt_OrderActivity() {

  /**
   * Public because OrderTransitionListener drives the toolbar through it; reading it before
   * onCreate assigns it throws UninitializedPropertyAccessException.
   */
  lateinit var binding: ActivityOrderBinding
  /**
   * Scoped to this activity, so the search callback and the data binding read and write the same
   * instance.
   */
  val viewModel: OrderViewModel by viewModels()

  // Hooks the search and order fragments up to this activity when they attach
  private val fragmentOnAttachListener = FragmentOnAttachListener { fragmentManager, fragment ->
    when (fragment) {
      is SearchFragment -> fragment.callback = OrderSearchCallback(this, fragmentManager)
      is OrderFragment -> fragment.transitionListener = OrderTransitionListener(this)
    }
  }

  /**
   * The same instance is removed and re-added rather than recreated, so OrderSearchCallback can
   * put it back into flFragment.
   */
  lateinit var orderFragment: OrderFragment
  lateinit var searchFragment: SearchFragment

  lateinit var buySellBalloon: Balloon

  companion object {
    /**
     * Index into supportFragmentManager.fragments used to tell which fragment is showing.
     */
    const val DEFAULT_INDEX: Int = 0
  }

  enum class ACTION {
    NEW, EDIT, REPEAT, REVERSE
  }

  override fun onCreate(inst: Bundle?) {
    super.onCreate(inst)
    binding = ActivityOrderBinding.inflate(layoutInflater)
    orderFragment = OrderFragment()

    searchFragment = SearchFragment().apply {
      arguments = Bundle().apply {
        // Opens the search with its back control hidden and its cancel control shown.
        putBoolean("_KEY_IS_SHOW_BACK_", false)
        putBoolean("_KEY_IS_SHOW_CANCEL_", true)
      }
    }

    setContentView(binding.root)
    setUpBinding()
    supportFragmentManager.addFragmentOnAttachListener(fragmentOnAttachListener)
    // Must run before setUpListeners, which looks up btnBuy and btnSell in this balloon's content
    // view.
    buySellBalloon = BuySellBalloonFactory().create(this, this)
    setUpListeners()
    setUpObservers()
  }

  private fun setUpObservers() {
    viewModel.isBuy.observe(this) { isBuy ->
      if (isBuy) {
        binding.toolBarBinding.titleView.text = getString(R.string.cpy_buy_uc)
        binding.root.setBackgroundColor(
          ContextCompat.getColor(this, R.color.order_screen_background_buy)
        )
      } else {
        binding.toolBarBinding.titleView.text = getString(R.string.cpy_sell_uc)
        binding.root.setBackgroundColor(
          ContextCompat.getColor(this, R.color.order_screen_background_sell)
        )
      }
    }
    // Without a product the search fragment fills flFragment, with one the order fragment.
    viewModel.isProductIdEmpty.observe(this, OrderActivityObserver(this, 1))
    // This only disables the button; a false value never re-enables it here. Nothing is disabled
    // while the order fragment has no view.
    viewModel.isProductIdEmpty.observe(this) { isProductIdEmpty ->
      if (isProductIdEmpty == true) {
        val btnSubmit = orderFragment.view?.findViewById<AppCompatButton>(R.id.btnSubmit)
        btnSubmit?.isEnabled = false
      }
    }
  }

  private fun setUpBinding() {
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = this
  }

  private fun setUpListeners() {
    binding.toolBarBinding.iconView.setOnClickListener {
      // Fragments are matched by equality against the two kept instances; any other fragment makes
      // the click do nothing, and an empty list throws IndexOutOfBoundsException.
      when (supportFragmentManager.fragments[DEFAULT_INDEX]) {
        orderFragment -> {
          onBackPressedDispatcher.onBackPressed()
        }

        searchFragment -> {
          // Behaves like clearing the search: it finishes the activity when no productIdAlias is
          // set, otherwise it restores the order fragment.
          OrderSearchCallback(this, supportFragmentManager).onSearchCleared()
        }
      }
    }
    binding.toolBarBinding.subtitleView.setOnClickListener {
      // The isAdded guard keeps the search from being added twice, and removing the order fragment
      // leaves only one fragment in flFragment.
      if (!searchFragment.isAdded) supportFragmentManager.beginTransaction()
        .remove(orderFragment)
        .add(R.id.flFragment, searchFragment)
        .commit()
    }
    binding.toolBarBinding.titleView.setOnClickListener(OrderActivityClickListener(this, 1))
    buySellBalloon.getContentView().findViewById<AppCompatButton>(R.id.btnBuy)
      .setOnClickListener {
        // The balloon is dismissed first, then setIsBuy triggers the isBuy observer that retitles
        // and recolors the screen.
        buySellBalloon.dismiss()
        viewModel.setIsBuy(true)
      }
    buySellBalloon.getContentView().findViewById<AppCompatButton>(R.id.btnSell)
      .setOnClickListener {
        buySellBalloon.dismiss()
        viewModel.setIsBuy(false)
      }
  }


}
