/*
 * Concrete binding for the inbox list screen. It wires four filter items to icon and text
 * resources from the ActionIcon constants and gives each one a click callback that calls
 * viewModel.setFilter. It marks the item matching the selectedIcon LiveData as selected, and shows
 * or hides the loading include from the isLoadingData LiveData. Dirty bits record what changed:
 * slot n of onFieldChange maps to bit 1 << n, 0x80 marks a new view model and 0x100 a full rebind.
 * executeBindings recomputes only the parts whose masks match, then executes the included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also apply to all five
 * includes.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.inbox_message.InboxMessageViewModel;
import com.gallatia.mobile.ui.inbox_message.data.ActionIcon;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class FragmentInboxMessageListBindingImpl extends FragmentInboxMessageListBinding implements OnClickListener.Listener {

    /**
     * Twelve slots in total. Slot 0, the root, includes the loading-state layout at slot 6. Slot
     * 1, the content row, includes the four item layouts at slots 2 to 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0
            , new String[] {"view_loading_state"}
            , new int[] {6}
            , new int[] {R.layout.view_loading_state});
        sIncludes.setIncludes(
            1
            , new String[] {"view_action_icon_text_item", "view_action_icon_text_item", "view_action_icon_text_item", "view_action_icon_text_item"}
            , new int[] {2, 3, 4, 5}
            , new int[] {R.layout.view_action_icon_text_item, R.layout.view_action_icon_text_item, R.layout.view_action_icon_text_item, R.layout.view_action_icon_text_item});
        // Views that have ids but no expressions take slots 7 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBarLayout, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.srLayout, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }
    /**
     * These callbacks are created once in the constructor and handed to the items only on a full
     * rebind, so the same listener objects stay in use for the binding's whole life.
     */
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback2;

    public FragmentInboxMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInboxMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to itemOrder and slot 4 to itemDividend, even though they appear in the
        // other order in the parameter list; the casts depend on this slot layout.
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (ViewActionIconTextItemBinding) bindings[2]
            , (ViewActionIconTextItemBinding) bindings[4]
            , (ViewLoadingStateBinding) bindings[6]
            , (ViewActionIconTextItemBinding) bindings[3]
            , (ViewActionIconTextItemBinding) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.llContent.setTag(null);
        // Registering each include as a contained binding links it to this parent binding, so that
        // its rebinds are coordinated through this one.
        setContainedBinding(this.itemAll);
        setContainedBinding(this.itemDividend);
        setContainedBinding(this.loadingState);
        setContainedBinding(this.itemOrder);
        setContainedBinding(this.itemSystem);
        setRootTag(root);
        // The ids 1 to 4 select the branch in onItemClick: 1 is ALL, 2 is ORDER,
        // 3 is DIVIDEND and 4 is SYSTEM.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Each include is also invalidated so that its
                // constant icon and text values are bound again.
                mDirtyFlags = 0x100L;
        }
        itemAll.invalidateAll();
        itemOrder.invalidateAll();
        itemDividend.invalidateAll();
        itemSystem.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if this binding or any of its five includes still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemAll.hasPendingBindings()) {
            return true;
        }
        if (itemOrder.hasPendingBindings()) {
            return true;
        }
        if (itemDividend.hasPendingBindings()) {
            return true;
        }
        if (itemSystem.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the view model variable id
        if (25 == variableId) {
            setViewModel((InboxMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable InboxMessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is included in both 0x182 and 0x1a0, so a new view model recomputes both the
            // selection and the loading visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets any LiveData observed inside the includes follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemAll.setLifecycleOwner(lifecycleOwner);
        this.itemOrder.setLifecycleOwner(lifecycleOwner);
        this.itemDividend.setLifecycleOwner(lifecycleOwner);
        this.itemSystem.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration. A true result tells the
        // base class the binding is dirty and should rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState(fieldId);
            case 1 :
                return onChangeActionIcon(fieldId);
            case 2 :
                return onChangeItemOrder(fieldId);
            case 3 :
                return onChangeItemAll(fieldId);
            case 4 :
                return onChangeItemSystem(fieldId);
            case 5 :
                return onChangeViewModelLoadingState(fieldId);
            case 6 :
                // Slot 6 is handled inline and sets bit 0x40, following the same 1 << n pattern as
                // the helpers below.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeLoadingState(int fieldId) {
        // fieldId 0 means the whole observed object changed, which is what a LiveData value update
        // reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the selectedIcon LiveData, and its bit 0x2 falls inside the selection mask 0x182.
     */
    public final boolean onChangeActionIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemOrder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemAll(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSystem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the loading LiveData, and its bit 0x20 falls inside the visibility mask 0x1a0.
     */
    public final boolean onChangeViewModelLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxMessageViewModel viewModel = this.viewModel;
        // the icon and text resources are constant and only bound on a full rebind
        long fullRebind = dirtyFlags & 0x100L;
        int dividendIconRes = 0;
        int systemIconRes = 0;
        int allTextRes = 0;
        int systemTextRes = 0;
        int dividendTextRes = 0;
        int orderTextRes = 0;
        int orderIconRes = 0;
        int allIconRes = 0;
        boolean allSelected = false;
        boolean dividendSelected = false;
        boolean orderSelected = false;
        boolean systemSelected = false;
        boolean viewModelLoadingState = false;

        // The resource ids stay 0 unless this is a full rebind, and in that case the setters that
        // use them run too, so the zeros are never applied.
        if (fullRebind != 0) {
            dividendIconRes = ActionIcon.DIVIDEND.getIconRes();
            systemIconRes = ActionIcon.SYSTEM.getIconRes();
            allTextRes = ActionIcon.ALL.getTextRes();
            systemTextRes = ActionIcon.SYSTEM.getTextRes();
            dividendTextRes = ActionIcon.DIVIDEND.getTextRes();
            orderTextRes = ActionIcon.ORDER.getTextRes();
            orderIconRes = ActionIcon.ORDER.getIconRes();
            allIconRes = ActionIcon.ALL.getIconRes();
        }
        // 0x1a2 is the union of 0x182 and 0x1a0. For example, a selectedIcon update sets only 0x2:
        // 0x2 & 0x182 is nonzero and 0x2 & 0x1a0 is zero, so only the selection is recomputed.
        if ((dirtyFlags & 0x1a2L) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<ActionIcon> viewModelSelectedIcon = null;
                if (viewModel != null) {
                    // read viewModel.selectedIcon
                    viewModelSelectedIcon = viewModel.getSelectedIcon();
                }
                // Points slot 1 at the current LiveData, or at null when there is no view model.
                // Later value changes therefore arrive through onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelSelectedIcon);
                ActionIcon selectedIcon = null;
                if (viewModelSelectedIcon != null) {
                    selectedIcon = viewModelSelectedIcon.getValue();
                }
                // Each flag compares against a distinct constant, so at most one item is selected.
                // A null selection leaves all four unselected.
                allSelected = ActionIcon.ALL == selectedIcon;
                systemSelected = ActionIcon.SYSTEM == selectedIcon;
                orderSelected = ActionIcon.ORDER == selectedIcon;
                dividendSelected = ActionIcon.DIVIDEND == selectedIcon;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelLoadingStateData = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingStateData = viewModel.isLoadingData();
                }
                // Points slot 5 at the loading LiveData so that its updates arrive through
                // onFieldChange case 5.
                updateLiveDataRegistration(5, viewModelLoadingStateData);
                Boolean loadingValue = null;
                if (viewModelLoadingStateData != null) {
                    loadingValue = viewModelLoadingStateData.getValue();
                }
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData hides the loading include.
                viewModelLoadingState = safeUnbox(loadingValue);
            }
        }
        if (fullRebind != 0) {
            this.itemAll.setIconRes(allIconRes);
            this.itemAll.setClickListener(mCallback1);
            this.itemAll.setTextRes(allTextRes);
            this.itemDividend.setIconRes(dividendIconRes);
            // Dividend gets mCallback3 and order gets mCallback2, matching the ids that
            // onItemClick maps to DIVIDEND and ORDER.
            this.itemDividend.setClickListener(mCallback3);
            this.itemDividend.setTextRes(dividendTextRes);
            this.itemOrder.setIconRes(orderIconRes);
            this.itemOrder.setClickListener(mCallback2);
            this.itemOrder.setTextRes(orderTextRes);
            this.itemSystem.setIconRes(systemIconRes);
            this.itemSystem.setClickListener(mCallback4);
            this.itemSystem.setTextRes(systemTextRes);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.itemAll.setSelected(allSelected);
            this.itemDividend.setSelected(dividendSelected);
            this.itemOrder.setSelected(orderSelected);
            this.itemSystem.setSelected(systemSelected);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Only the loading include's root view is toggled; its inner views are left to its own
            // binding.
            BindingAdapters.setVisibleOrGone(this.loadingState.getRoot(), viewModelLoadingState);
        }
        // Running the included bindings last applies the setter calls above in this same pass
        // instead of waiting for their own rebind.
        executeBindingsOn(itemAll);
        executeBindingsOn(itemOrder);
        executeBindingsOn(itemDividend);
        executeBindingsOn(itemSystem);
        executeBindingsOn(loadingState);
    }

    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        InboxMessageViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFilter(ActionIcon.ALL);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFilter(ActionIcon.ORDER);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFilter(ActionIcon.DIVIDEND);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFilter(ActionIcon.SYSTEM);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
