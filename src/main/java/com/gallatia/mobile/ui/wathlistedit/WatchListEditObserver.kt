/*
 * Observer shared by the edit screen: mode 0 treats each value as a Resource and shows the loading
 * view only while it is loading, and any other mode treats it as a watch list and fills the name
 * field.
 */
package com.gallatia.mobile.ui.wathlistedit

import android.view.View
import androidx.lifecycle.Observer
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.WatchList

class WatchListEditObserver(
    private val activity: WatchListEditActivity,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val resource = t as Resource<*>
                activity.binding.viewLoadingState.root.visibility =
                    if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
            }
            else -> {
                // A null list leaves the field empty.
                val group = t as WatchList?
                // Only an empty field takes the saved name, so later emissions keep what was typed.
                if (activity.binding.editText.text.isNullOrEmpty()) {
                    activity.binding.editText.setText(group?.name)
                }
            }
        }
    }
}
