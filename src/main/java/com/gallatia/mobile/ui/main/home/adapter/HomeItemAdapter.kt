/*
 * Feeds the home screen's RecyclerView with HomeItem cards, choosing one data-binding layout per
 * HomeItem subtype and passing every user action in any card to the single Callback given by the
 * owner. onCreateViewHolder runs once per holder and sets up each card's inner RecyclerView,
 * adapters and listeners, so binding only has to push data. bind sets the generic item and
 * callback variables plus per-type extras. onBindViewHolder with a payload replaces only the list
 * variable of the list cards. The diff rules treat two items of the same subtype as one item, and
 * every content change carries a payload, so changed list cards take the partial path.
 */
package com.gallatia.mobile.ui.main.home.adapter

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderAttentionStocksListBinding
import com.gallatia.mobile.databinding.HolderContentSummaryBinding
import com.gallatia.mobile.databinding.HolderHomeAnnounceListBinding
import com.gallatia.mobile.databinding.HolderHomeDisclaimerBinding
import com.gallatia.mobile.databinding.HolderHomeItemBannerListBinding
import com.gallatia.mobile.databinding.HolderHomeNewsListBinding
import com.gallatia.mobile.databinding.HolderHomePortfolioBinding
import com.gallatia.mobile.databinding.HolderIpoStocksListBinding
import com.gallatia.mobile.databinding.HolderRecommendStocksListBinding
import com.gallatia.mobile.databinding.ViewEtnetHolderBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.PaddingDecoration
import com.gallatia.mobile.ui.base.view.banner.BannerAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter
import com.gallatia.mobile.ui.main.home.view.attentionstock.AttentionStockAdapter
import com.gallatia.mobile.ui.main.home.view.ipostock.IPOStockAdapter
import com.gallatia.mobile.ui.main.home.view.news.NewsAdapter
import com.gallatia.mobile.ui.main.home.view.recommendstock.RecommendStockAdapter
import com.gallatia.mobile.utils.ext.getVisibleItemRange
import com.gallatia.mobile.utils.ext.setHtmlWithClickableLinks

class HomeItemAdapter(val callback: Callback) : DataBoundListAdapter<HomeItem>(
    object : DiffUtil.ItemCallback<HomeItem>() {
        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            // Identity is the runtime subtype alone, so an old and a new NewsList count as the
            // same card even when their contents differ entirely, and two cards of one subtype in
            // a list cannot be told apart.
            return oldItem.javaClass == newItem.javaClass
        }

        override fun getChangePayload(oldItem: HomeItem, newItem: HomeItem): Any? {
            // Called for pairs that are the same item but differ in content; the non-null value
            // makes onBindViewHolder receive a non-empty payload list, which sends list cards to
            // the partial update below.
            return "payload"
        }
    }
) {

    // Single sink for every click, scroll and toggle raised inside any card; nested adapters get
    // this object directly or a small callback that forwards to it.
    interface Callback {
        fun onRefresh()
        /**
         * Banner taps pass android and web3 as false; disclaimer link taps pass web3 as true.
         */
        fun onUrlClick(url: String?, android: Boolean, web3: Boolean)
        fun onAttentionStockClick(stock: HomeItem.AttentionStock)
        fun onAttentionMore()
        /**
         * Receives whatever getVisibleItemRange returns for the attention stock row, each time
         * that row scrolls.
         */
        fun onVisibleRangeChanged(range: Pair<Int, Int>)
        fun onRecommendStockClick(stock: HomeItem.RecommendStock)
        fun onNewsMore()
        fun onEtnetClick()
        fun onPortfolioVisibilityChanged(isVisibility: Boolean)
        fun onAnnounceItemClick(item: HomeItem.AnnounceItem)
        fun onTimePeriodSelected(position: Int)
        fun onItemClick(item: HomeItem)
    }

    // With no else branch, this when must cover every HomeItem subtype, so a new subtype does not
    // compile until it gets a layout here.
    override fun getLayoutIdForPosition(position: Int): Int = when (getItem(position)) {
        is HomeItem.Assets -> R.layout.holder_home_portfolio
        is HomeItem.AttentionStockList -> R.layout.holder_attention_stocks_list
        is HomeItem.BannerList -> R.layout.holder_home_item_banner_list
        is HomeItem.ContentSummary -> R.layout.holder_content_summary
        is HomeItem.ETNetView -> R.layout.view_etnet_holder
        is HomeItem.IPOStockList -> R.layout.holder_ipo_stocks_list
        is HomeItem.NewsList -> R.layout.holder_home_news_list
        is HomeItem.RecommendStockList -> R.layout.holder_recommend_stocks_list
        is HomeItem.AnnounceList -> R.layout.holder_home_announce_list
        is HomeItem.Disclaimer -> R.layout.holder_home_disclaimer
    }

    override fun onBindViewHolder(
        holder: DataBoundViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads from getChangePayload arrive when a card keeps its subtype but changes content;
        // that holder was fully bound before, so its callback variable is still set and only the
        // list data needs replacing.
        if (payloads.isNotEmpty()) {
            // The as? casts skip the update if the item here is not the expected subtype; binding
            // types with no case, such as the portfolio, banner, ETNet and disclaimer cards, fall
            // back to a full bind.
            when (val binding = holder.binding) {
                is HolderAttentionStocksListBinding -> {
                    (getItem(position) as? HomeItem.AttentionStockList)?.let { binding.setStockList(it)
                    }
                }
                is HolderHomeNewsListBinding -> {
                    (getItem(position) as? HomeItem.NewsList)?.let { binding.setNewsList(it) }
                }
                is HolderRecommendStocksListBinding -> {
                    (getItem(position) as? HomeItem.RecommendStockList)?.let {
                        binding.setRecommendStockList(it)
                    }
                }
                is HolderIpoStocksListBinding -> {
                    (getItem(position) as? HomeItem.IPOStockList)?.let { binding.setIpoStocks(it) }
                }
                is HolderContentSummaryBinding -> {
                    (getItem(position) as? HomeItem.ContentSummary)?.let {
                        binding.setContentSummary(it)
                    }
                }
                is HolderHomeAnnounceListBinding -> {
                    (getItem(position) as? HomeItem.AnnounceList)?.let { binding.setAnnounceList(it) }
                }
                else -> bind(holder, position)
            }
        } else {
            // No payload means a first bind or a full rebind, which sets every variable.
            bind(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        // The base class inflates the layout; everything below runs once per created holder, so
        // nested adapters and listeners are reused across later binds rather than rebuilt on each
        // one.
        return super.onCreateViewHolder(parent, viewType).apply {
            when (val binding = binding) {
                is HolderHomePortfolioBinding -> {
                    // Holdings list is vertical, with item animations off so updates redraw
                    // without change animations.
                    binding.holdingsList.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                        adapter = PieChartLabelItemsAdapter(PortfolioPercentDiffCallback())
                        itemAnimator = null
                    }

                    binding.timePeriodList.apply {
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        // Time period taps arrive as the tapped position from
                        // HomePortfolioTimePeriodAdapter and are passed on unchanged.
                        adapter = HomePortfolioTimePeriodAdapter(object: HomePortfolioTimePeriodAdapter.Callback {
                            override fun onTimePeriodSelected(currentItem: Int) {
                                callback.onTimePeriodSelected(currentItem)
                            }
                        })
                        // Nested scrolling off, so drags on this horizontal strip are not
                        // dispatched to the parent's nested scroll.
                        isNestedScrollingEnabled = false
                        itemAnimator = null
                    }
                }
                is HolderHomeItemBannerListBinding -> {
                    with(binding.bannerView) {
                        // Banner taps pass the clicked banner's url, or null when the banner
                        // itself is null, with both flags false.
                        adapter = BannerAdapter {
                            callback.onUrlClick(it?.url, android = false, web3 = false)
                        }
                    }
                }
                is HolderRecommendStocksListBinding -> {
                    binding.stockList.apply {
                        // Four columns, so recommended stocks fill rows of four.
                        layoutManager = androidx.recyclerview.widget.GridLayoutManager(parent.context, 4)
                        addItemDecoration(PaddingDecoration(parent.context, 0))
                        adapter = RecommendStockAdapter(callback = callback)
                        itemAnimator = null
                    }
                }
                is HolderIpoStocksListBinding -> {
                    binding.arrowList.recycleView.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(PaddingDecoration(parent.context, 0))
                        adapter = IPOStockAdapter(callback = callback)
                        itemAnimator = null
                    }
                    // The e-IPO card's icon reloads the e-IPO summary and its news.
                    binding.icon.setOnClickListener {
                        callback.onNewsMore()
                    }

                    // 确保RecyclerView能够处理滚动事件
                    binding.list.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                        // On a drag while the news list is at or above the home_ipo_news_max_size
                        // height (both in pixels), this asks the ancestors not to steal the
                        // gesture, so the list scrolls its own content instead of the page.
                        // Returning false still lets the list handle the event itself, and the
                        // framework clears the request when the next gesture starts.
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                            // 当RecyclerView高度达到最大时，阻止其父布局拦截事件
                            if (e.action == MotionEvent.ACTION_MOVE && rv.height >= binding.list.resources.getDimension(R.dimen.home_ipo_news_max_size)) {
                                rv.parent.requestDisallowInterceptTouchEvent(true) // 阻止父布局拦截触摸事件
                            }
                            return false
                        }

                        // Nothing to do, since onInterceptTouchEvent never claims the gesture.
                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                        }

                    })

                    binding.list.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                        // News taps inside the e-IPO card reach the outer callback directly, wired
                        // the same way as the news card.
                        adapter = NewsAdapter(clickListener = callback)
                    }
                }
                is HolderHomeNewsListBinding -> {
                    binding.newsRecyclerView.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                        adapter = NewsAdapter(clickListener = callback)
                    }
                    // The news card's icon reloads the news.
                    binding.iconView.setOnClickListener {
                        callback.onEtnetClick()
                    }
                }
                is HolderAttentionStocksListBinding -> {
                    binding.recyclerView.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(PaddingDecoration(parent.context, 0))
                        // Forwards stock taps from the row's own callback type to the outer
                        // callback.
                        adapter = AttentionStockAdapter(object : AttentionStockAdapter.Callback {
                            override fun onAttentionStockClick(stock: HomeItem.AttentionStock) {
                                callback.onAttentionStockClick(stock)
                            }
                        })
                        // onScrolled also fires with zero deltas after layout passes, so the range
                        // is reported after new data is laid out as well as during scrolling.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                val visibleRange = recyclerView.getVisibleItemRange()
                                this@HomeItemAdapter.callback.onVisibleRangeChanged(visibleRange)
                            }
                        })
                        // The row's size does not follow its contents, so item updates skip a full
                        // relayout of the row.
                        setHasFixedSize(true)
                    }
                }
                is HolderHomeAnnounceListBinding -> {
                    binding.listView.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                        // Dividers between announcements; nested scrolling and item animations are
                        // off, leaving scrolling to the outer list.
                        addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
                        adapter = AnnounceAdapter(object : AnnounceAdapter.Callback {
                            override fun onAnnounceClick(item: HomeItem.AnnounceItem) {
                                callback.onAnnounceItemClick(item)
                            }
                        })
                        isNestedScrollingEnabled = false
                        itemAnimator = null
                    }
                    // The secondary button and the action button both request the same refresh.
                    binding.secondaryButton.setOnClickListener {
                        callback.onRefresh()
                    }
                    // The holding switch reloads the announcements for the new checked state.
                    binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                        callback.onPortfolioVisibilityChanged(isChecked)
                    }
                    binding.actionButton.setOnClickListener {
                        callback.onRefresh()
                    }
                }
            }
        }
    }


    // Full bind, used for first binds, rebinds without a payload and payload cases not handled
    // above. It pushes the item and the callback into any layout that declares those variables,
    // then does per-type setup that the layouts do not cover.
    override fun bind(holder: DataBoundViewHolder, position: Int) {
        val binding = holder.binding
        // data binding variable ids of the item and the callback
        binding?.setVariable(BR.item, getItem(position))
        binding?.setVariable(BR.callback, callback)
        // The hard casts hold because getLayoutIdForPosition maps ETNetView only to
        // view_etnet_holder and Disclaimer only to holder_home_disclaimer, so each binding type
        // implies its item type.
        when (binding) {
            is ViewEtnetHolderBinding -> {
                (getItem(position) as HomeItem.ETNetView).let {
                    binding.setCaseInput(it.etNetViewCase)
                    binding.setIndex(it.bgColor)
                }
            }
            is HolderHomeDisclaimerBinding -> {
                (getItem(position) as HomeItem.Disclaimer).let {
                    // Re-applied on every full bind so the text follows the current HTML; link
                    // taps go out through onUrlClick with web3 true.
                    binding.tvText.setHtmlWithClickableLinks(it.htmlContent) { url ->
                        callback.onUrlClick(url, android = false, web3 = true)
                    }
                }
            }
        }
    }
}
