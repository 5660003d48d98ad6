package callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gallatia.mobile.ui.orderList.fragment.OrderListFragment

/**
 * Type 1 takes the order-detail result (the order form to open for Edit, Repeat or Reverse) and
 * opens that form; type 0 takes the order form's result (the detail of the placed order) and opens
 * it. A cancelled result or one without an intent opens nothing.
 */
class OrderListResultCallback(
    private val fragment: OrderListFragment,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        when (type) {
            0 -> fragment.orderDetailLauncher.launch(intent)
            else -> fragment.pendingResultLauncher.launch(intent)
        }
    }
}
