/*
 * Handles clicks on rows of the more-item list by reading the bound item from the row's binding
 * and reporting its action to the adapter's callback. The index decides which binding type to
 * expect: plain, expandable, switch or device.
 */
package app.more

import android.view.View
import androidx.databinding.ViewDataBinding
import com.gallatia.mobile.databinding.HolderMoreDeviceItemBinding
import com.gallatia.mobile.databinding.HolderMoreExpandItemBinding
import com.gallatia.mobile.databinding.HolderMoreItemBinding
import com.gallatia.mobile.databinding.HolderMoreSwitchItemBinding
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter

class MoreItemBindingClickListener(private val binding:ViewDataBinding, private val adapter: MoreItemAdapter, private val index:Int) : View.OnClickListener{

    /**
     * The secondary constructor defaults index to 0, the plain item row.
     */
    constructor(adapter:MoreItemAdapter, binding:ViewDataBinding): this(binding, adapter, 0)

    override fun onClick(v: View?) {
        when(index){
            // The double-bang throws when no item or action is bound, while the other cases simply
            // skip.
            0 -> adapter.callback.onActionClicked((binding as HolderMoreItemBinding).item?.action!!, false)

            1 -> (binding as HolderMoreExpandItemBinding).expandItem?.let {
                // Passes the inverted expanded flag, so clicking a collapsed item reports true.
                adapter.callback.onActionClicked(it.action, !it.isExpand)
            }

            2 -> (binding as HolderMoreSwitchItemBinding).let { switchBinding ->
                switchBinding.switchItem?.let{
                    // toggled state is taken from the switch view, not from the item
                    adapter.callback.onActionClicked(it.action, !switchBinding.switchView.isChecked)
                }
            }

            else -> (binding as HolderMoreDeviceItemBinding).device?.let {
                adapter.callback.onDeviceClicked(it)
            }
        }
    }

}
