/*
 * Tells DiffUtil how to compare file list entries: equal entries are the same item, and entries of
 * one runtime class have the same contents.
 */
package com.gallatia.mobile.ui.cashdeposit.adpter

import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.ui.cashdeposit.data.FileItem

class FileItemDiffCallback : DiffUtil.ItemCallback<FileItem>() {
    override fun areItemsTheSame(
        oldItem: FileItem,
        newItem: FileItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: FileItem,
        newItem: FileItem
    ): Boolean = oldItem::class.java == newItem::class.java
}
