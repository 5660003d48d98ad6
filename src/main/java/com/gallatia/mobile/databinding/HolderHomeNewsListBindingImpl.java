/*
 * Binds a news card on the home screen. A NewsList item drives the title, the icon, arrow and
 * loading-overlay visibility, the nested RecyclerView contents and the arrow's rotation. Setters
 * record which inputs changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views they cover. The included
 * loading-state binding is invalidated, checked for pending work and executed along with this one,
 * and an arrow click returns through onItemClick to the adapter callback.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

import java.util.List;

public class HolderHomeNewsListBindingImpl extends HolderHomeNewsListBinding implements OnClickListener.Listener {

    /**
     * Declares one include: the view_loading_state layout sits inside the view at slot 1, and its
     * binding is stored at slot 6 of the 8-slot mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * ivStart has no binding expression, so it is located only by id and placed at slot 7.
     */
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1,
                new String[]{"view_loading_state"},
                new int[]{6},
                new int[]{R.layout.view_loading_state});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivStart, 7);
    }

    /**
     * One click handler with id 1, whose clicks arrive at onItemClick.
     */
    public final OnClickListener clickListener;
    public final ViewLoadingStateBinding loadingState;
    /**
     * Bit 1 marks a newsList change, bit 2 a callback change and bit 4 a full invalidate. The
     * constructor's invalidateAll overwrites the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    public HolderHomeNewsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the 8-slot array that the private constructor
        // then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private HolderHomeNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (RecyclerView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[2]);
        final View view = (View) bindings[7];
        this.iconView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.loadingState = (ViewLoadingStateBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(loadingState);
        this.newsRecyclerView.setTag(null);
        this.arrowView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        // Sets bit 4, so the first executeBindings fills every view and attaches the click
        // listener even before a NewsList is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeItem.NewsList newsList = this.newsList;
        final int dynamicRotate;
        List newsItems = null;
        String message = null;
        boolean itemsOrExpandBtnVisible = false;
        boolean expandBtnVisible = false;
        int elCount = 0;
        boolean loadingVisible = false;
        // Mask 5 means newsList changed (1) or a full invalidate (4). A callback-only change (2)
        // skips the view updates. With a null newsList the defaults apply: icon, arrow and loading
        // view hidden, null items, a count of 0 and a null title.
        if ((dirtyFlags & 5) != 0) {
            if (newsList != null) {
                expandBtnVisible = newsList.isExpandButtonVisible();
                newsItems = newsList.getList();
                loadingVisible = newsList.isLoading();
                elCount = newsList.getDisplayItemSize();
                itemsOrExpandBtnVisible = newsList.isRefreshButtonVisible();
                message = newsList.getTitle();
            }
            // The arrow is turned around when there are more than five items
            final boolean expandNeeded = elCount > 5;
            if ((dirtyFlags & 5) != 0) dirtyFlags |= expandNeeded ? 16 : 8;
            // Examples: a display size of 6 gives 180 degrees, and exactly 5 gives 0.
            dynamicRotate = (expandNeeded ? 180 : 0);
        } else {
            dynamicRotate = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            // The icon's visibility follows isRefreshButtonVisible.
            BindingAdapters.setVisibleOrGone(this.iconView, itemsOrExpandBtnVisible);
            BindingAdapters.setVisibleOrGone(this.loadingState.getRoot(), loadingVisible);
            // The adapter gets both the list and the display count, so it can show fewer rows than
            // the list holds.
            BindingAdapters.setNewsItems(this.newsRecyclerView, newsItems, elCount);
            BindingAdapters.setVisibleOrGone(this.arrowView, expandBtnVisible);
            TextViewBindingAdapter.setText(this.titleView, message);
            // Rotation is applied only when the build SDK is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) this.arrowView.setRotation(dynamicRotate);
        }
        // The listener is attached only on a full invalidate. A later setNewsList gives flags 1,
        // and 1 & 4 is 0, so the listener set after construction stays in place.
        if ((dirtyFlags & 4) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.arrowView, this.clickListener);
        }
        // The child binding runs after this binding's own views are updated, on every pass.
        executeBindingsOn(loadingState);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in the included loading-state binding also counts as pending here.
        synchronized(this) { if (this.dirtyFlags != 0) return true; }
        if (loadingState.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) { this.dirtyFlags = 4; }
        // Invalidates the include too, so both bindings rebind together.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16: { setNewsList((HomeItem.NewsList) variable); return true; }
            // Stores the callback directly. Bit 2 is in neither mask used by executeBindings, so
            // no view update follows. onItemClick reads this field at click time, so the new
            // callback still applies to the next click.
            case 5: { callback = (HomeItemAdapter.Callback) variable; synchronized(this) {this.dirtyFlags |= 2;} notifyPropertyChanged(5); requestRebind(); return true; }
            default: return false;
        }
    }

    @Override
    public final void setNewsList(HomeItem.NewsList newsList) {
        this.newsList = newsList;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void onItemClick(int variableId) {
        // variableId is ignored. The current newsList, which may be null, is passed on, and
        // nothing happens when no callback is set.
        final HomeItem.NewsList m = this.newsList;
        final HomeItemAdapter.Callback callback = this.callback;
        if (callback != null) callback.onItemClick(m);
    }
}
