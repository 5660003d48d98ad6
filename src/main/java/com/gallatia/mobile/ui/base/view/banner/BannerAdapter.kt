package com.gallatia.mobile.ui.base.view.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gallatia.mobile.android.prod.R

/**
 * The pictures of a [BannerView], in a loop: with n banners it has [LOOP_LENGTH] rows, row i
 * showing banner i mod n. A tap hands the row's banner to [onClick].
 */
class BannerAdapter(private val onClick: (BannerItem?) -> Unit) :
    RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** The banners; items that are not BannerItems show the placeholder and tap as null. */
    var items: List<Any> = emptyList()

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else LOOP_LENGTH

    fun getItem(position: Int): BannerItem? =
        if (items.isEmpty()) null else items[position % items.size] as? BannerItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(imageView).apply {
            imageView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val placeholder = ContextCompat.getDrawable(holder.imageView.context, R.drawable.banner_placeholder)
        Glide.with(holder.imageView)
            .load(getItem(position)?.imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .into(holder.imageView)
    }

    companion object {
        /** Long enough that no one scrolls to either end. */
        const val LOOP_LENGTH = 10_000
    }
}
