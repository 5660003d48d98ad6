/*
 * Base binding for a home content-summary card. It holds the time label, title and content views,
 * plus the summary item and adapter callback that a subclass binds into them.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel;
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

public   abstract class HolderContentSummaryBinding extends ViewDataBinding {
    public final HomeTimeLabel timeLabel;
    public final TextView tvContent;
    public final TextView tvTitle;
    // variables
    public HomeItem.ContentSummary mContentSummary;
    /**
     * The subclass reads this only when a click arrives, to report the summary's URL.
     */
    public HomeItemAdapter.Callback mCallback;

    public HolderContentSummaryBinding(Object _bindingComponent, View _root
        , HomeTimeLabel timeLabel
        , TextView tvContent
        , TextView tvTitle
    ) {
        // 0 tells the base to observe no local fields.
        super(_bindingComponent, _root, 0);
        this.timeLabel = timeLabel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    /**
     * Subclasses must store the summary and schedule a rebind.
     */
    public abstract void setContentSummary(HomeItem.ContentSummary ContentSummary);
}
