/*
 * Declares a bare RecyclerView holder wrapping an item view, with a protected constructor.
 */
package com.gallatia.mobile.ui.main.home.view.announce

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AnnounceHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
