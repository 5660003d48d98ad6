/*
 * Binds the order screen's views to an OrderFragment and an OrderViewModel. Setters and LiveData
 * change callbacks only set bits in dirtyFlags and request a rebind. executeBindings() later takes
 * and clears those bits under the lock, reads only the LiveData whose masks are hit, and
 * re-registers each one in a fixed observer slot. It then applies the values to the views and runs
 * the five included bindings. Clicks on btnAction and viewDivider come back through onItemClick()
 * with ids 1 and 2. The fragment, view model and lifecycle owner are also passed down to the
 * included bindings.
 */
package com.gallatia.mobile.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.base.view.ScrollChildSwipeRefreshLayout;
import com.gallatia.mobile.ui.order.OrderViewModel;
import com.gallatia.mobile.ui.order.OrderViewModelClickListener;
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoCallback;
import com.gallatia.mobile.ui.order.data.OrderStockTopInfoData;
import com.gallatia.mobile.ui.order.fragment.OrderFragment;
import com.gallatia.mobile.ui.order.fragment.OrderPreviewDialogFragment;
import com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

import java.util.List;

/**
 * Binding for the order screen. Bits in dirtyFlags: 0x1 to 0x1000 are observer slots 0 to 12,
 * 0x2000 is slot 13, 0x4000 is fragment, 0x8000 is viewModel, and 0x10000 forces every branch of
 * executeBindings() to run. Bits 0x20000 and above are only set on the local copy inside executeBindings().
 */
public class FragmentOrderBindingImpl extends FragmentOrderBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Passes id 1 to onItemClick() when btnAction is clicked, once executeBindings() has attached
     * it on a full rebind.
     */
    public final OnClickListener previewClickListener;
    /**
     * Passes id 2 to onItemClick() when viewDivider is clicked.
     */
    public final OnClickListener submitClickListener;
    // field level variables
    public long dirtyFlags = -1L;

    static {
        // Sized for the 11 entries that mapBindings() returns. setIncludes(1, ...) places the five
        // included layouts, found inside the view in slot 1, at slots 5 to 9 in the order their
        // names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"view_order_top_price", "view_stock_quote_meter_bar", "view_order_prelist_info", "view_order_content_scrolling", "view_loading_state"},
                new int[]{5, 6, 7, 8, 9},
                new int[]{R.layout.view_order_top_price, R.layout.view_stock_quote_meter_bar, R.layout.view_order_prelist_info, R.layout.view_order_content_scrolling, R.layout.view_loading_state});
        sViewsWithIds = new SparseIntArray();
        // The WebView is located by its id rather than by a binding tag, and it lands in slot 10.
        sViewsWithIds.put(R.id.wvGreyMarket, 10);
    }

    /**
     * Maps the inflated view tree into the 11-slot array first, then hands it to the private
     * constructor, which casts each slot.
     */
    public FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, FragmentOrderBindingImpl.bindings(bindingComponent, root));
    }

    private FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root refresh layout, 1 the MotionLayout, 2 the list, 3 the action
        // button, 4 the divider, 5 to 9 the included bindings and 10 the WebView. If this order
        // disagrees with sIncludes or sViewsWithIds, a cast here throws ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[3],
                (ViewOrderPrelistInfoBinding) bindings[7],
                (MotionLayout) bindings[1],
                (ViewStockQuoteMeterBarBinding) bindings[6],
                (ScrollChildSwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[2],
                (ViewOrderContentScrollingBinding) bindings[8],
                (ViewOrderTopPriceBinding) bindings[5],
                (View) bindings[4],
                (ViewLoadingStateBinding) bindings[9],
                (WebView) bindings[10]);
        // mapBindings() has already located these views, so the tags it used are cleared.
        this.btnAction.setTag(null);
        if (this.prelistInfo != null) {
            // Registers each included binding as a child of this one, so that its rebind requests
            // are driven through this binding.
            setContainedBinding(this.prelistInfo);
        }
        this.motionLayout.setTag(null);
        if (this.meterBar != null) {
            setContainedBinding(this.meterBar);
        }
        this.srLayout.setTag(null);
        this.rvList.setTag(null);
        if (this.contentScrolling != null) {
            setContainedBinding(this.contentScrolling);
        }
        if (this.topPrice != null) {
            setContainedBinding(this.topPrice);
        }
        this.viewDivider.setTag(null);
        if (this.loadingState != null) {
            setContainedBinding(this.loadingState);
        }
        // Tags the root view with this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // Both listeners are created before invalidateAll(), so the forced pass at 0x10000 never attaches a
        // null listener to btnAction or viewDivider.
        previewClickListener = new OnClickListener(this, 1);
        submitClickListener = new OnClickListener(this, 2);
        // This replaces the initial -1 with the single full-rebind bit, so the first executeBindings() runs
        // every branch.
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // The count 11 has to agree with sIncludes and with the casts in the private constructor.
        return ViewDataBinding.mapBindings(bindingComponent, root, 11, FragmentOrderBindingImpl.sIncludes, FragmentOrderBindingImpl.sViewsWithIds);
    }

    @Override
    public final void setFragment(OrderFragment Fragment) {
        // The field is assigned before the bit is set, so a pass that sees 0x4000 reads the new
        // fragment. 8 is the id that setVariable() routes here.
        this.fragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        // Lets observers of this binding's own properties see the new fragment.
        notifyPropertyChanged(8);
        // Schedules a pass instead of running one now, so several setter calls in a row fold into
        // a single executeBindings().
        super.requestRebind();
    }

    @Override
    public final void setViewModel(OrderViewModel ViewModel) {
        // 25 is the id that setVariable() routes here. 0x8000 is part of every view-model mask, for example
        // 0x18001 and 0x18040.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true as soon as this binding has any dirty bit, or when any of the five included
        // bindings has pending work. The children are checked in the same order in which
        // executeBindings() runs them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topPrice.hasPendingBindings()) {
            return true;
        }
        if (meterBar.hasPendingBindings()) {
            return true;
        }
        if (prelistInfo.hasPendingBindings()) {
            return true;
        }
        if (contentScrolling.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Every other bit can be dropped, because 0x10000 alone
            // passes every mask tested on stored bits. The exception is 0x40000, which the 0x18208
            // branch derives as needed.
            this.dirtyFlags = 0x10000L;
        }
        // Children are invalidated too, so the traversal at the end of the next pass rebinds them
        // fully as well.
        topPrice.invalidateAll();
        meterBar.invalidateAll();
        prelistInfo.invalidateAll();
        contentScrolling.invalidateAll();
        loadingState.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 signals a change of the whole observed object
        switch (localFieldId) {
            // Each slot's bit follows the LiveData that executeBindings() registers there: slot 0
            // isLoading 0x1, 2 isShowQuoteMeterBar 0x4, 3 isProductIdEmpty 0x8, 4 isShowBidAskList
            // 0x10, 6 isBuy 0x40, 8 getQuoteMeterBarUI 0x100, 9 isLoading again 0x200, 10
            // getBidAskList 0x400, 12 getTopInfoData 0x1000. Slots 1, 5, 7, 11 and 13 set 0x2,
            // 0x20, 0x80, 0x800 and 0x2000, which no mask in executeBindings() tests.
            case 0:
                return onChangeEnabledState(fieldId);
            case 1:
                return onChangeLoadingState(fieldId);
            case 2:
                return onChangeProgress(fieldId);
            case 3:
                return onChangeSubmitEnabled(fieldId);
            case 4:
                return onChangeSecondaryFlag(fieldId);
            case 5:
                return onChangeTopPrice(fieldId);
            case 6:
                return onChangeBuySide(fieldId);
            case 7:
                return onChangeContentScrolling(fieldId);
            case 8:
                return onChangeMeterBar(fieldId);
            case 9:
                return onChangeDataState(fieldId);
            case 10:
                return onChangeOrderList(fieldId);
            case 11:
                return onChangePrelistInfo(fieldId);
            case 12:
                return onChangeTradeSummary(fieldId);
            case 13: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                // An unknown slot returns false, so no rebind is requested.
                return false;
        }
    }

    /**
     * Returns true only for a whole-value change (field id 0), which tells the caller to request a
     * rebind; any other field id is ignored. The handlers below follow the same pattern, each with
     * its own bit.
     */
    public final boolean onChangeEnabledState(int fieldId) {
        // Slot 0 holds isLoading(), and bit 0x1 reruns mask 0x18001, the loading view's
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubmitEnabled(int fieldId) {
        // Slot 3 holds isProductIdEmpty(), so this bit reruns the data-state block (mask 0x18208)
        // and the divider visibility (mask 0x18008).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondaryFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBuySide(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContentScrolling(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMeterBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDataState(int fieldId) {
        // Slot 9 holds the second isLoading() registration. 0x200 lies in mask 0x18208, so a
        // loading change re-evaluates whether btnAction is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePrelistInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOrderList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTradeSummary(int fieldId) {
        // Slot 12 holds getTopInfoData(), and 0x1000 reruns mask 0x19000, which feeds
        // topPrice.setData().
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        OrderStockTopInfoCallback topInfoCallback;
        boolean meterBarViewModelDataMeterBarDataState = false;
        boolean viewModelText2ReteH5ListEmpty = false;
        boolean viewModelShowMeterBar = false;
        Drawable btnActionAndroidBackgroundBtnSubmitStockBuy = null;
        boolean viewModelEnabledState1 = false;
        QuoteMeterBarUI viewModelDataMeterBarData = null;
        boolean viewModelDataStateH5MaskH5H50 = false;
        List viewModelOrderList = null;
        boolean viewModelBuySide = false;
        OrderStockTopInfoData fragmentTopInfoCallbackDataTradeSummary = null;
        OrderViewModelClickListener viewModelChangePriceStepListener = null;
        boolean viewModelEnabledState = false;
        // Snapshot and clear under the lock. A change that arrives during this pass sets bits in
        // the field again and gets a pass of its own instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x14000 means a new fragment or a full rebind. With no fragment the callback is null,
        // and topPrice receives null below.
        if ((dirtyFlags & 0x14000L) != 0) {
            if (fragment != null) {
                // read fragment.topInfoCallback
                topInfoCallback = fragment.getTopInfoCallback();
            } else {
                topInfoCallback = null;
            }
        } else {
            topInfoCallback = null;
        }
        // 0x1975d is the union of the view-model masks inside this block, so none of these reads
        // happen when only the fragment changed.
        if ((dirtyFlags & 0x1975dL) != 0) {

            if ((dirtyFlags & 0x18001L) != 0) {
                LiveData<Boolean> viewModelEnabledStateViewModel = null;
                if (viewModel != null) {
                    // read viewModel.enabledState
                    viewModelEnabledStateViewModel = viewModel.isLoading();
                }
                // Registering again on every pass keeps slot 0 tied to whichever LiveData the
                // current view model returns.
                updateLiveDataRegistration(0, viewModelEnabledStateViewModel);


                Boolean viewModelEnabledState0 = viewModelEnabledStateViewModel != null ? viewModelEnabledStateViewModel.getValue() : null;
                // safeUnbox turns a missing or null value into false, so a LiveData with no value
                // hides the loading view.
                viewModelEnabledState = ViewDataBinding.safeUnbox(viewModelEnabledState0);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<Boolean> viewModelShowMeterBarViewModel = null;
                if (viewModel != null) {
                    // read viewModel.showMeterBar
                    viewModelShowMeterBarViewModel = viewModel.isShowQuoteMeterBar();
                }
                updateLiveDataRegistration(2, viewModelShowMeterBarViewModel);


                Boolean viewModelShowMeterBar0 = viewModelShowMeterBarViewModel != null ? viewModelShowMeterBarViewModel.getValue() : null;
                viewModelShowMeterBar = ViewDataBinding.safeUnbox(viewModelShowMeterBar0);
            }
            // 0x18208 covers the view model, a full rebind, slot 3 (product id empty) and slot 9
            // (loading).
            long dirtyFlags5 = dirtyFlags & 0x18208L;
            if (dirtyFlags5 != 0) {
                LiveData<Boolean> viewModelDataStateViewModel = null;
                if (viewModel != null) {
                    // read viewModel.dataState
                    viewModelDataStateViewModel = viewModel.isProductIdEmpty();
                }
                updateLiveDataRegistration(3, viewModelDataStateViewModel);


                Boolean viewModelDataState1 = viewModelDataStateViewModel != null ? viewModelDataStateViewModel.getValue() : null;
                viewModelDataStateH5MaskH5H50 = ViewDataBinding.safeUnbox(viewModelDataState1);
                // True when the product id is not empty. It chooses the derived bit below and
                // gates btnAction's enabled state.
                meterBarViewModelDataMeterBarDataState = !viewModelDataStateH5MaskH5H50;

                if (dirtyFlags5 != 0) {
                    if (meterBarViewModelDataMeterBarDataState) {
                        // 0x40000 makes the block after this one read isLoading into slot 9.
                        // 0x20000 marks the empty case and starts no read.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x18000 covers only a new view model or a full rebind, because this listener is a
            // plain getter result and is not observed.
            if ((dirtyFlags & 0x18000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.changePriceStepListener
                    viewModelChangePriceStepListener = viewModel.getRefreshListener();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                LiveData<Boolean> viewModelSecondaryFlagViewModel = null;
                if (viewModel != null) {
                    // read viewModel.secondaryFlag
                    viewModelSecondaryFlagViewModel = viewModel.isShowBidAskList();
                }
                updateLiveDataRegistration(4, viewModelSecondaryFlagViewModel);


                Boolean viewModelSecondaryFlag = viewModelSecondaryFlagViewModel != null ? viewModelSecondaryFlagViewModel.getValue() : null;
                // Drives rvList's visibility further down; an unset value hides the list.
                viewModelText2ReteH5ListEmpty = ViewDataBinding.safeUnbox(viewModelSecondaryFlag);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                MutableLiveData<Boolean> viewModelBuySideViewModel = null;
                if (viewModel != null) {
                    // read viewModel.buySide
                    viewModelBuySideViewModel = viewModel.isBuy();
                }
                updateLiveDataRegistration(6, viewModelBuySideViewModel);


                Boolean viewModelBuySideViewModelBuySide = viewModelBuySideViewModel != null ? viewModelBuySideViewModel.getValue() : null;
                // Drives the choice of btnAction's background shape; an unset value counts as
                // false.
                viewModelBuySide = ViewDataBinding.safeUnbox(viewModelBuySideViewModelBuySide);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                LiveData<QuoteMeterBarUI> viewModelDataMeterBarViewModel = null;
                if (viewModel != null) {
                    // read viewModel.dataMeterBar
                    viewModelDataMeterBarViewModel = viewModel.getQuoteMeterBarUI();
                }
                updateLiveDataRegistration(8, viewModelDataMeterBarViewModel);


                viewModelDataMeterBarData = viewModelDataMeterBarViewModel != null ? viewModelDataMeterBarViewModel.getValue() : null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                LiveData viewModelOrderListViewModel = null;
                if (viewModel != null) {
                    // read viewModel.orderList
                    viewModelOrderListViewModel = viewModel.getBidAskList();
                }
                updateLiveDataRegistration(10, viewModelOrderListViewModel);


                // The value is cast to a raw List and may be null when the view model or its value
                // is missing.
                viewModelOrderList = viewModelOrderListViewModel != null ? (List) viewModelOrderListViewModel.getValue() : null;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData<OrderStockTopInfoData> viewModelTradeSummaryViewModel = null;
                if (viewModel != null) {
                    // read viewModel.tradeSummary
                    viewModelTradeSummaryViewModel = viewModel.getTopInfoData();
                }
                updateLiveDataRegistration(12, viewModelTradeSummaryViewModel);


                // Becomes topPrice's data; it is null when the view model or its value is missing.
                fragmentTopInfoCallbackDataTradeSummary = viewModelTradeSummaryViewModel != null ? viewModelTradeSummaryViewModel.getValue() : null;
            }
        }
        // Reached only when the product id is not empty. enabledState1 becomes the inverse of
        // loading, so loading false gives true.
        if ((dirtyFlags & 0x40000L) != 0) {

                LiveData<Boolean> viewModelEnabledStateViewModel1 = null;
                if (viewModel != null) {
                    // read viewModel.enabledState
                    viewModelEnabledStateViewModel1 = viewModel.isLoading();
                }
                updateLiveDataRegistration(9, viewModelEnabledStateViewModel1);


                Boolean viewModelEnabledState0 = viewModelEnabledStateViewModel1 != null ? viewModelEnabledStateViewModel1.getValue() : null;
                viewModelEnabledState1 = !ViewDataBinding.safeUnbox(viewModelEnabledState0);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // True picks the buy shape. False, which includes an unset or null isBuy() value,
            // picks the sell shape.
            if(viewModelBuySide) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
                Context btnActionContext = btnAction.getContext();
                int btnActionAndroidBackgroundBtnSubmitBuyCOMCPYMOBILEANDROIDProdRIdDrawableShapeButtonSubmitSell = 0;
                if (viewModelBuySide) {
                    btnActionAndroidBackgroundBtnSubmitBuyCOMCPYMOBILEANDROIDProdRIdDrawableShapeButtonSubmitSell = R.drawable.shape_button_submit_buy;
                } else {
                    btnActionAndroidBackgroundBtnSubmitBuyCOMCPYMOBILEANDROIDProdRIdDrawableShapeButtonSubmitSell = R.drawable.shape_button_submit_sell;
                }
                btnActionAndroidBackgroundBtnSubmitStockBuy = AppCompatResources.getDrawable(btnActionContext, btnActionAndroidBackgroundBtnSubmitBuyCOMCPYMOBILEANDROIDProdRIdDrawableShapeButtonSubmitSell);
        }
        long dirtyFlags5 = dirtyFlags & 0x18208L;
        // Example: an empty product id gives false whatever loading says, while a present product
        // id with loading false gives true. When 0x18208 is not hit, the value is not applied at
        // all.
        if (dirtyFlags5 == 0 || !meterBarViewModelDataMeterBarDataState) {
            // the button is only enabled while the data state is not set
            viewModelEnabledState1 = false;
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.btnAction.setBackground(btnActionAndroidBackgroundBtnSubmitStockBuy);
        }
        if (dirtyFlags5 != 0) {
            this.btnAction.setEnabled(viewModelEnabledState1);
        }
        // Both listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.btnAction, previewClickListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.viewDivider, submitClickListener);
        }
        // The included bindings receive the view model and the unobserved listener; their own
        // passes run in the traversal at the end.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.prelistInfo.setViewModel(viewModel);
            this.meterBar.setClickListener(viewModelChangePriceStepListener);
            this.contentScrolling.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // The meter bar's root is hidden whenever isShowQuoteMeterBar() is false or unset.
            BindingAdapters.setVisible(this.meterBar.getRoot(), viewModelShowMeterBar);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.meterBar.setData(viewModelDataMeterBarData);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            BindingAdapters.setVisible(this.rvList, viewModelText2ReteH5ListEmpty);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // Items go to the RecyclerView through BindingAdapters.setItems, possibly as null.
            BindingAdapters.setItems(this.rvList, viewModelOrderList);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            // A new fragment reaches contentScrolling, and its callback reaches topPrice.
            this.contentScrolling.setFragment(fragment);
            this.topPrice.setCallback(topInfoCallback);
        }

        if ((dirtyFlags & 0x19000L) != 0) {
            this.topPrice.setData(fragmentTopInfoCallbackDataTradeSummary);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // The divider is shown while isProductIdEmpty() is true, which is the opposite of
            // btnAction's enabled condition.
            BindingAdapters.setVisible(this.viewDivider, viewModelDataStateH5MaskH5H50);
        }

        if ((dirtyFlags & 0x18001L) != 0) {
            // Uses the slot 0 copy of isLoading, not the inverted value read into slot 9.
            BindingAdapters.setVisible(this.loadingState.getRoot(), viewModelEnabledState);
        }
        // dataBinding traversal
        executeBindingsOn(topPrice);
        executeBindingsOn(meterBar);
        executeBindingsOn(prelistInfo);
        executeBindingsOn(contentScrolling);
        executeBindingsOn(loadingState);
    }

    @Override
    public final void onItemClick(int position) {
        // Ids come from the listeners created in the constructor: 1 from btnAction and 2 from
        // viewDivider. Any other id does nothing.
        switch (position) {
            case 1: {
                // Reading the field once means a concurrent setFragment() cannot swap the fragment
                // between the null check and its use.
                OrderFragment fragment1 = fragment;
                if (fragment1 != null) {
                    // Both flags on the fragment's view model are reset to false before each new
                    // preview dialog is shown under the tag "preview".
                    fragment1.getViewModel().setMarketConsentFlag(Boolean.FALSE);
                    fragment1.getViewModel().setConsentFlag(Boolean.FALSE);

                    OrderPreviewDialogFragment dialogFragment = new OrderPreviewDialogFragment();
                    dialogFragment.show(fragment1.getChildFragmentManager(), "preview");
                }
                break;
            }

            case 2: {
                OrderViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    // With no view model bound, this click does nothing.
                    viewModel1.toggleQuantityStep();
                }
                break;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to each included binding so that their LiveData observers follow
        // the same lifecycle.
        topPrice.setLifecycleOwner(lifecycleOwner);
        meterBar.setLifecycleOwner(lifecycleOwner);
        prelistInfo.setLifecycleOwner(lifecycleOwner);
        contentScrolling.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 25 go to the typed setters. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException.
        if (8 == variableId) {
            setFragment((OrderFragment) variable);
        } else {
            if (25 != variableId) {
                return false;
            }
            setViewModel((OrderViewModel) variable);
        }
        return true;
    }
}
