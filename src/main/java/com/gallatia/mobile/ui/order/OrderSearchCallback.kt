/*
 * Passes search events back to OrderActivity. Clearing the search closes the activity when no
 * product alias is set, otherwise it puts the kept order fragment back into flFragment. Selecting
 * a product writes it into the shared view model.
 */
package com.gallatia.mobile.ui.order

import androidx.fragment.app.FragmentManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.ui.search.fragment.SearchFragment

class OrderSearchCallback(
  private val activity: OrderActivity,
  private val fragmentManager: FragmentManager,
) : SearchFragment.Callback {

  override fun onSearchCleared() {
    val productIdAlias = activity.viewModel.productIdAlias.value
    // A null, empty or whitespace-only alias counts as no product.
    if (productIdAlias.isNullOrBlank()) {
      activity.finish()
      return
    }
    fragmentManager
      .beginTransaction()
      .replace(R.id.flFragment, activity.orderFragment)
      .commit()
  }

  override fun onProductSelected(product: SearchProduct) {
    activity.viewModel.productId.value = product.fullCode
    // Each new product starts with a quantity step of 1, and marking the id as present fires the
    // activity's isProductIdEmpty observers.
    activity.viewModel.quantityStep.value = 1
    activity.viewModel.isProductIdEmpty.value = false
  }

}
