package com.gallatia.mobile.ui.orderdetail

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityOrderDetailBinding
import com.gallatia.mobile.ui.base.recyclerview.MiddleDividerItemDecoration
import com.gallatia.mobile.ui.orderdetail.adpter.OrderDetailItemsAdapter
import com.gallatia.mobile.ui.orderdetail.data.OrderDetailItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderDetailActivity : Hilt_OrderDetailActivity() {

    // region Properties

    private lateinit var binding: ActivityOrderDetailBinding
    /**
     * Scoped to this activity, so the same view model instance outlives configuration changes.
     */
    val viewModel: OrderDetailViewModel by viewModels()

    // endregion

    // region Activity method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent because setContentView attaches the root on the next line.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_order_detail, null, false)
        setContentView(binding.root)
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = this@OrderDetailActivity
        binding.viewModel = viewModel
        // The layout receives the activity so it can pass it to cancelOrder.
        binding.activity = this@OrderDetailActivity

        val adapter = run {
            val diffCallback = object : DiffUtil.ItemCallback<OrderDetailItem>() {

                override fun areItemsTheSame(oldItem: OrderDetailItem, newItem: OrderDetailItem): Boolean = oldItem == newItem

                override fun areContentsTheSame(oldItem: OrderDetailItem, newItem: OrderDetailItem): Boolean = oldItem.javaClass == newItem.javaClass
            }
            OrderDetailItemsAdapter(diffCallback)
        }

        binding.recyclerView.run {
            this.adapter = adapter

            // layoutManager
            layoutManager = GridLayoutManager(context, 2)

            // 2줄용 divider
            val dividers = MiddleDividerItemDecoration(context)
            // SRC mode replaces the divider's own colour entirely with colorSecondaryDark.
            dividers.divider!!.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorSecondaryDark), PorterDuff.Mode.SRC))
            addItemDecoration(dividers)
        }

        // Null values are ignored. LiveData also hands its latest value to a new observer, so a
        // pending error can be dispatched again when the activity is recreated.
        viewModel.errorMessage.observe(this@OrderDetailActivity) { it?.let { this@OrderDetailActivity.dispatchOnOrderError(it) } }

        // binding.chartView
        binding.chartView.run {
            // This text shows until the chart gets data, so it doubles as a loading indicator.
            setNoDataText(context.getString(R.string.common_loading_dot))
            setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDark))
        }
    }

    // endregion

    // region private dispatch function

    private fun dispatchOnOrderError(errorMessage: ErrorMessage) {

        // Any type other than these two is ignored.
        when (errorMessage.type) {
            ErrorMessage.TYPE_DIALOG -> this.showError(msg = errorMessage.message)
            ErrorMessage.TYPE_TOAST  -> Popups.showToast(this@OrderDetailActivity, msg = errorMessage.message)
        }
    }

    // endregion

    companion object {

        /**
         * Exposed as a static Java method so it can be called with just the activity.
         */
        @JvmStatic
        fun cancelOrder(activity: OrderDetailActivity) = activity.viewModel.cancelOrder()
    }
}
