/*
 * Click listener that navigates up from the given detail fragment's navigation controller when
 * tapped.
 */
package com.gallatia.mobile.ui.inbox_message.fragment

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class NavigateUpClickListener(
    private val fragment: InboxMessageDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
