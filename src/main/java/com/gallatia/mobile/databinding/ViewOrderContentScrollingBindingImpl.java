/*
 * Binds an order-entry screen's views to an OrderViewModel and sends four order-type and
 * trigger-type clicks to an OrderFragment. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and schedule a rebind. executeBindings() then takes and clears those bits and
 * updates only the views whose masks match, reading values from the view model's LiveData and
 * observing each one in its own numbered slot. Four EditTexts push user edits back into the view
 * model's MutableLiveData through inverse listeners. Five included layout bindings are
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.base.view.ETNetPowerByView;
import com.gallatia.mobile.ui.order.OrderViewModel;
import com.gallatia.mobile.ui.order.OrderViewModelClickListener;
import com.gallatia.mobile.ui.order.data.OrderInfo;
import com.gallatia.mobile.ui.order.fragment.OrderFragment;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

/**
 * Each throttled click on the two icons and the two type labels comes back through onItemClick()
 * with the id given to its OnClickListener, so a single switch serves all four sources.
 */
public class ViewOrderContentScrollingBindingImpl extends ViewOrderContentScrollingBinding implements OnClickListener.Listener {

    /**
     * Holds the five layouts included inside the view at binding index 1. Its size of 34 matches
     * the slot count passed to mapBindings(), so every index used below must stay under 34.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Index 1 includes four copies of the price-controller layout at slots 20 to 23 and the
        // etnet holder at slot 24. The three arrays line up by position, so reordering one without
        // the others pairs a tag with the wrong slot or layout.
        sIncludes.setIncludes(1,
            new String[] {"view_order_content_price_controller", "view_order_content_price_controller", "view_order_content_price_controller", "view_order_content_price_controller", "view_etnet_holder"},
            new int[] {20, 21, 22, 23, 24},
            new int[] {R.layout.view_order_content_price_controller, R.layout.view_order_content_price_controller, R.layout.view_order_content_price_controller, R.layout.view_order_content_price_controller, R.layout.view_etnet_holder});
        // Views that carry only an id, not a binding expression, are found by id and given slots
        // 25 to 33. These come after every slot the includes use, so each view gets its own entry
        // in the 34-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 25);
        sViewsWithIds.put(R.id.guideline2, 26);
        sViewsWithIds.put(R.id.tvAccountTitle, 27);
        sViewsWithIds.put(R.id.tvBuyingPowerTitle, 28);
        sViewsWithIds.put(R.id.tvPositionTitle, 29);
        sViewsWithIds.put(R.id.tvOrderQuantity, 30);
        sViewsWithIds.put(R.id.tvOrderTypeTitle, 31);
        sViewsWithIds.put(R.id.tvTriggerTypeTitle, 32);
        sViewsWithIds.put(R.id.tvTnc, 33);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener priceTextListener = new InverseBindingListener() {
        // Writes back into viewModel.getPrice(). If the view model or its price LiveData is null, the
        // edit is not stored anywhere.
        @Override
        public final void onChange() {
            // Inverse of viewModel.getPrice()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEdit);
            // The view model is read once into a local, so the null check and the write below act
            // on the same instance even if setViewModel() replaces the field in between.
            OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPrice = viewModel.getPrice();
                if (viewModelPrice != null) {
                    // setValue() must run on the main thread, where text watchers fire. The
                    // observer on slot 10 then sets bit 0x400, and the next pass writes the same
                    // string back into amountEdit. TextViewBindingAdapter.setText() returns early
                    // when the text is unchanged, so this echo neither moves the cursor nor loops.
                    viewModelPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes back into viewModel.getQuantity(). It does nothing while either the view model or the
     * LiveData is null.
     */
    public final InverseBindingListener quantityTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.getQuantity()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEdit);
            OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelQuantity = viewModel.getQuantity();
                if (viewModelQuantity != null) {
                    // Same round trip as the price listener, but through slot 15 and bit 0x8000;
                    // the next pass copies the value back into priceEdit.
                    viewModelQuantity.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes back into viewModel.getTriggerPrice(). It does nothing while either the view model or the
     * LiveData is null.
     */
    public final InverseBindingListener triggerPriceListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.getTriggerPrice()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(quantityEdit);
            OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTriggerPrice = viewModel.getTriggerPrice();
                if (viewModelTriggerPrice != null) {
                    // Goes through slot 1 and bit 0x2; the next pass copies the stored value back
                    // into quantityEdit, where setText() skips it if nothing changed.
                    viewModelTriggerPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes back into viewModel.getStopLossPrice(). It does nothing while either the view model or the
     * LiveData is null.
     */
    public final InverseBindingListener stopPriceListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.getStopLossPrice()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(noteEdit);
            OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelStopLossPrice = viewModel.getStopLossPrice();
                if (viewModelStopLossPrice != null) {
                    // Goes through slot 12 and bit 0x1000; the next pass copies the stored value
                    // back into noteEdit.
                    viewModelStopLossPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field or variable, set while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    public final View dividerView;
    /**
     * Binding for the etnet holder included at slot 24. It receives a colour once per full
     * invalidation and the bottom case input whenever slot 6 or the view model changes.
     */
    public final ViewEtnetHolderBinding etnetHolderBinding;
    /**
     * Like dividerView, it is passed showPriceInput on every pass that touches bit 0x1.
     */
    public final View statusView;
    // click callbacks
    public final OnClickListener orderTypeIconListener;
    public final OnClickListener triggerTypeIconListener;
    public final OnClickListener triggerTypeTextListener;
    public final OnClickListener orderTypeTextListener;

    /**
     * Entry point for an inflated root. mapBindings() walks the view tree once and returns the 34
     * slots, and the private constructor casts them and stores them.
     */
    public ViewOrderContentScrollingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ViewOrderContentScrollingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views and included bindings in its own parameter order, so the
        // slot indices here decide which view each inherited field holds. For example, slot 21 is
        // passed before slot 20.
        super(bindingComponent, root
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[16]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ViewOrderContentPriceControllerBinding) bindings[21]
            , (ViewOrderContentPriceControllerBinding) bindings[20]
            , (ViewOrderContentPriceControllerBinding) bindings[23]
            , (ViewOrderContentPriceControllerBinding) bindings[22]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings() matched on, so after construction these views
        // carry no tag taken from the layout.
        this.amountEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.quantityEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        // The included bindings get this binding stored as their containing binding. The same is done for the
        // etnet holder below.
        if (this.firstPriceController != null) {
            setContainedBinding(this.firstPriceController);
        }
        if (this.secondPriceController != null) {
            setContainedBinding(this.secondPriceController);
        }
        if (this.thirdPriceController != null) {
            setContainedBinding(this.thirdPriceController);
        }
        if (this.fourthPriceController != null) {
            setContainedBinding(this.fourthPriceController);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        // dividerView and statusView are declared in this class rather than in the superclass, so
        // they are assigned here from slots 10 and 19.
        this.dividerView = (View) bindings[10];
        this.dividerView.setTag(null);
        this.etnetHolderBinding = (ViewEtnetHolderBinding) bindings[24];
        if (this.etnetHolderBinding != null) {
            setContainedBinding(this.etnetHolderBinding);
        }
        this.statusView = (View) bindings[19];
        this.statusView.setTag(null);
        this.scrollView.setTag(null);
        this.tvAccount.setTag(null);
        this.tvAmount.setTag(null);
        this.tvPriceTitle.setTag(null);
        this.tvBuyingPower.setTag(null);
        this.tvAmountTitle.setTag(null);
        this.tvOrderType.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTriggerPriceTitle.setTag(null);
        this.tvStopLossPriceTitle.setTag(null);
        this.tvTriggerType.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        orderTypeIconListener = new OnClickListener(this, 1);
        triggerTypeIconListener = new OnClickListener(this, 3);
        triggerTypeTextListener = new OnClickListener(this, 4);
        orderTypeTextListener = new OnClickListener(this, 2);
        // Sets the dirty bits to 0x40000 and schedules the first pass, which attaches the watchers
        // and click listeners. With no view model yet, that pass binds the null defaults; for
        // example showPriceInput is false and isNotSendNow is true.
        invalidateAll();
    }

    /**
     * Bit 0x10000 appears in no mask tested by executeBindings(). The fragment is read only when a click
     * arrives, so swapping it changes behaviour without touching any view.
     */
    @Override
    public final void setFragment(OrderFragment fragment) {
        // The field is assigned before the bit is set. onItemClick() reads the field directly, so
        // a click that arrives before the rebind already reaches the new fragment.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Id 8 is the same id that setVariable() accepts for the fragment.
        notifyPropertyChanged(8);
        requestRebind();
    }
    /**
     * Bit 0x20000 is part of every value mask in executeBindings() (each one starts with 0x6…). A new view model
     * therefore refreshes every value-driven view on the next pass.
     */
    @Override
    public final void setViewModel(OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Id 25 matches the view-model branch of setVariable().
        notifyPropertyChanged(25);
        // Only schedules executeBindings(). Several setter calls made before that pass merge into
        // one, because each one only ORs a bit into mDirtyFlags.
        requestRebind();
    }

    public final boolean onChangeSellPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBuyPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeAccountFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeControllerFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 11, the amount LiveData, and sets bit 0x800 so the next pass rewrites tvAmount.
     * Only fieldId 0 counts, which is the id a LiveData change arrives with. Any other id returns
     * false and requests no rebind.
     */
    public final boolean onChangeStopFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 9, the available-quantity string, and sets bit 0x200 so the next pass rewrites
     * tvPosition.
     */
    public final boolean onChangeTriggerFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 6, the bottom etnet case input, and sets bit 0x40 so the next pass forwards the
     * new value to etnetHolderBinding.
     */
    public final boolean onChangeOrderFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 8, the buying power LiveData, and sets bit 0x100 so the next pass rewrites
     * tvBuyingPower.
     */
    public final boolean onChangeTriggerTypeFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 4, the client account code, and sets bit 0x10 so the next pass rewrites
     * tvAccount.
     */
    public final boolean onChangeQuantityFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 0, isShowPriceInput(). Bit 0x1 reruns the showPriceInput and triggerTypeEnabled
     * steps, which drive nine view updates.
     */
    public final boolean onChangeLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // The lock is the same monitor that executeBindings() uses to read and clear
                // mDirtyFlags, so a bit set here is never lost while that snapshot is being taken.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 10, the price LiveData, and sets bit 0x400 so the next pass rewrites
     * amountEdit.
     */
    public final boolean onChangeTitleFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 7, the selected order type, and sets bit 0x80 so the next pass resets
     * tvOrderType's text from the type's resource id.
     */
    public final boolean onChangePositionFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2, the selected trigger type, and sets bit 0x4 so the next pass redoes the
     * SendNow and OCO visibility group and tvTriggerType's text.
     */
    public final boolean onChangeEnabledFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 12, the stop-loss price, and sets bit 0x1000 so the next pass rewrites
     * noteEdit.
     */
    public final boolean onChangeTncFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, the trigger price, and sets bit 0x2 so the next pass rewrites quantityEdit.
     */
    public final boolean onChangeCombinedStockDataFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        OrderFragment fragment;
        // Any id other than 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // mFragment is read when the click arrives, not when the binding runs. A null
                // fragment makes the click a no-op rather than an error.
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickOrderType();
                }
                break;
            }
            case 2: {
                // The label's id 2 takes the same path as the icon's id 1, so either view triggers
                // the same fragment call.
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickOrderType();
                }
                break;
            }
            case 3: {
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickTriggerType();
                }
                break;
            }
            case 4: {
                // The label's id 4 takes the same path as the icon's id 3.
                fragment = mFragment;
                if (fragment != null) {
                    fragment.onClickTriggerType();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the lock means a change that arrives mid-pass
        // sets a fresh bit and gets a later pass of its own, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once. Every step below uses this local, so a setViewModel() call during the pass
        // takes effect only on the next one.
        OrderViewModel viewModel = mViewModel;
        boolean showPriceInput;
        boolean notEditMode;
        OrderViewModelClickListener viewModelQuantityPlusListener;
        OrderViewModelClickListener viewModelQuantityMinusListener;
        OrderViewModelClickListener viewModelLimitPriceListener;
        OrderViewModelClickListener viewModelPreviewListener;
        OrderViewModelClickListener viewModelCancelListener;
        OrderViewModelClickListener viewModelStopLossPriceListener;
        OrderViewModelClickListener viewModelQuantityInputListener;
        OrderViewModelClickListener viewModelTriggerPriceListener;
        OrderViewModelClickListener viewModelSubmitListener;
        OrderViewModelClickListener viewModelBidAskClickListener;
        OrderViewModelClickListener viewModelOrderTypeListener;
        OrderViewModelClickListener viewModelTriggerTypeListener;
        String viewModelStopLossPriceValue;
        String viewModelTriggerPriceValue;
        String viewModelClientAccCodeValue;
        String viewModelBuyingPowerValue;
        String viewModelAvailQtyStrValue;
        String viewModelPriceValue;
        String viewModelAmountValue;
        String viewModelQuantityValue;
        int triggerTypeResId;
        int orderTypeResId;
        ETNetPowerByView.ViewCaseInput viewModelBottomEtNetViewCaseValue;
        boolean isNotSendNow;
        boolean isOCO;

        // The outer mask is the union of every bit a later step tests: 0x1, 0x2, 0x4, 0x10, 0x40
        // through 0x1000, 0x8000, 0x20000 and 0x40000. If none of these is set, the values fall to
        // the defaults in the else branch and no view step runs.
        if ((dirtyFlags & 0x69fd7L) != 0L) {
            // Each block's first argument to updateLiveDataRegistration equals the bit position of its own low mask bit.
            // For example, slot 10 goes with 0x400 and slot 15 with 0x8000, which is also the bit
            // that case N of onFieldChange() sets (1L << N).
            if ((dirtyFlags & 0x60001L) != 0L) {
                LiveData viewModelIsShowPriceInput;
                boolean viewModelIsEditMode;
                if (viewModel != null) {
                    viewModelIsShowPriceInput = viewModel.isShowPriceInput();
                    viewModelIsEditMode = viewModel.isEditMode();
                } else {
                    viewModelIsEditMode = false;
                    viewModelIsShowPriceInput = null;
                }
                // Passing null removes the slot-0 observer, so with no view model nothing is
                // observed there. Otherwise the observer moves to the LiveData currently returned
                // by the view model.
                updateLiveDataRegistration(0, viewModelIsShowPriceInput);
                // A null LiveData or a null value becomes false later through safeUnbox().
                Boolean viewModelIsShowPriceInputValue = viewModelIsShowPriceInput != null ? (Boolean) viewModelIsShowPriceInput.getValue() : null;
                // isEditMode() is a plain boolean, not LiveData, so a change to it is seen only
                // when bit 0x1, 0x20000 or 0x40000 runs this block.
                notEditMode = !viewModelIsEditMode;
                if ((dirtyFlags & 0x60001L) != 0L) {
                    dirtyFlags |= notEditMode ? 0x100000L : 0x80000L;
                }
                showPriceInput = ViewDataBinding.safeUnbox(viewModelIsShowPriceInputValue);
            } else {
                showPriceInput = false;
                notEditMode = false;
            }
            // The twelve listeners are plain getter results, not LiveData, so they are fetched
            // again only for a new view model or a full invalidation. With a null view model they
            // are all null, and the controllers receive null click listeners.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                viewModelQuantityInputListener = viewModel.getQuantityMoreListener();
                viewModelPreviewListener = viewModel.getTriggerPriceDownListener();
                viewModelCancelListener = viewModel.getTriggerPriceMoreListener();
                viewModelQuantityMinusListener = viewModel.getQuantityDownListener();
                viewModelQuantityPlusListener = viewModel.getQuantityUpListener();
                viewModelSubmitListener = viewModel.getTriggerPriceUpListener();
                viewModelStopLossPriceListener = viewModel.getPriceDownListener();
                viewModelLimitPriceListener = viewModel.getPriceUpListener();
                viewModelBidAskClickListener = viewModel.getStopLossUpListener();
                viewModelTriggerPriceListener = viewModel.getPriceMoreListener();
                viewModelTriggerTypeListener = viewModel.getStopLossDownListener();
                viewModelOrderTypeListener = viewModel.getStopLossMoreListener();
            } else {
                viewModelBidAskClickListener = null;
                viewModelOrderTypeListener = null;
                viewModelTriggerPriceListener = null;
                viewModelPreviewListener = null;
                viewModelLimitPriceListener = null;
                viewModelQuantityInputListener = null;
                viewModelCancelListener = null;
                viewModelQuantityMinusListener = null;
                viewModelQuantityPlusListener = null;
                viewModelSubmitListener = null;
                viewModelStopLossPriceListener = null;
                viewModelTriggerTypeListener = null;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                LiveData viewModelTriggerPrice;
                if (viewModel != null) {
                    viewModelTriggerPrice = viewModel.getTriggerPrice();
                } else {
                    viewModelTriggerPrice = null;
                }
                // Registers slot 1 before reading its value, so a later change to the trigger
                // price sets bit 0x2 through onFieldChange().
                updateLiveDataRegistration(1, viewModelTriggerPrice);
                if (viewModelTriggerPrice != null) {
                    viewModelTriggerPriceValue = (String) viewModelTriggerPrice.getValue();
                } else {
                    viewModelTriggerPriceValue = null;
                }
            } else {
                viewModelTriggerPriceValue = null;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData viewModelSelectedTriggerType;
                if (viewModel != null) {
                    viewModelSelectedTriggerType = viewModel.getSelectedTriggerType();
                } else {
                    viewModelSelectedTriggerType = null;
                }
                updateLiveDataRegistration(2, viewModelSelectedTriggerType);
                OrderInfo.TriggerType triggerType;
                if (viewModelSelectedTriggerType != null) {
                    triggerType = (OrderInfo.TriggerType) viewModelSelectedTriggerType.getValue();
                } else {
                    triggerType = null;
                }
                // These comparisons accept null. SendNow gives isNotSendNow false and isOCO false,
                // OCO gives true and true, any other type gives true and false, and a null type
                // gives true and false.
                isNotSendNow = triggerType != OrderInfo.TriggerType.SendNow;
                isOCO = triggerType == OrderInfo.TriggerType.OCO;
                if (triggerType != null) {
                    triggerTypeResId = triggerType.getResId();
                } else {
                    triggerTypeResId = 0;
                }
            } else {
                triggerTypeResId = 0;
                isNotSendNow = false;
                isOCO = false;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData viewModelClientAccCode;
                if (viewModel != null) {
                    viewModelClientAccCode = viewModel.getClientAccCode();
                } else {
                    viewModelClientAccCode = null;
                }
                updateLiveDataRegistration(4, viewModelClientAccCode);
                if (viewModelClientAccCode != null) {
                    viewModelClientAccCodeValue = (String) viewModelClientAccCode.getValue();
                } else {
                    viewModelClientAccCodeValue = null;
                }
            } else {
                viewModelClientAccCodeValue = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData viewModelBottomEtNetViewCase;
                if (viewModel != null) {
                    viewModelBottomEtNetViewCase = viewModel.getBottomEtNetViewCase();
                } else {
                    viewModelBottomEtNetViewCase = null;
                }
                updateLiveDataRegistration(6, viewModelBottomEtNetViewCase);
                if (viewModelBottomEtNetViewCase != null) {
                    viewModelBottomEtNetViewCaseValue = (ETNetPowerByView.ViewCaseInput) viewModelBottomEtNetViewCase.getValue();
                } else {
                    viewModelBottomEtNetViewCaseValue = null;
                }
            } else {
                viewModelBottomEtNetViewCaseValue = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData viewModelSelectedOrderType;
                if (viewModel != null) {
                    viewModelSelectedOrderType = viewModel.getSelectedOrderType();
                } else {
                    viewModelSelectedOrderType = null;
                }
                updateLiveDataRegistration(7, viewModelSelectedOrderType);
                OrderInfo.OrderType orderType;
                if (viewModelSelectedOrderType != null) {
                    orderType = (OrderInfo.OrderType) viewModelSelectedOrderType.getValue();
                } else {
                    orderType = null;
                }
                if (orderType != null) {
                    orderTypeResId = orderType.getResId();
                } else {
                    orderTypeResId = 0;
                }
            } else {
                orderTypeResId = 0;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData viewModelBuyingPower;
                if (viewModel != null) {
                    viewModelBuyingPower = viewModel.getBuyingPower();
                } else {
                    viewModelBuyingPower = null;
                }
                updateLiveDataRegistration(8, viewModelBuyingPower);
                if (viewModelBuyingPower != null) {
                    viewModelBuyingPowerValue = (String) viewModelBuyingPower.getValue();
                } else {
                    viewModelBuyingPowerValue = null;
                }
            } else {
                viewModelBuyingPowerValue = null;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                LiveData viewModelAvailQtyStr;
                if (viewModel != null) {
                    viewModelAvailQtyStr = viewModel.getAvailQtyStr();
                } else {
                    viewModelAvailQtyStr = null;
                }
                updateLiveDataRegistration(9, viewModelAvailQtyStr);
                if (viewModelAvailQtyStr != null) {
                    viewModelAvailQtyStrValue = (String) viewModelAvailQtyStr.getValue();
                } else {
                    viewModelAvailQtyStrValue = null;
                }
            } else {
                viewModelAvailQtyStrValue = null;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                LiveData viewModelPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                } else {
                    viewModelPrice = null;
                }
                updateLiveDataRegistration(10, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceValue = (String) viewModelPrice.getValue();
                } else {
                    viewModelPriceValue = null;
                }
            } else {
                viewModelPriceValue = null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData viewModelAmount;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                } else {
                    viewModelAmount = null;
                }
                updateLiveDataRegistration(11, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountValue = (String) viewModelAmount.getValue();
                } else {
                    viewModelAmountValue = null;
                }
            } else {
                viewModelAmountValue = null;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                LiveData viewModelStopLossPrice;
                if (viewModel != null) {
                    viewModelStopLossPrice = viewModel.getStopLossPrice();
                } else {
                    viewModelStopLossPrice = null;
                }
                updateLiveDataRegistration(12, viewModelStopLossPrice);
                if (viewModelStopLossPrice != null) {
                    viewModelStopLossPriceValue = (String) viewModelStopLossPrice.getValue();
                } else {
                    viewModelStopLossPriceValue = null;
                }
            } else {
                viewModelStopLossPriceValue = null;
            }
            if ((dirtyFlags & 0x68000L) != 0L) {
                LiveData viewModelQuantity;
                if (viewModel != null) {
                    viewModelQuantity = viewModel.getQuantity();
                } else {
                    viewModelQuantity = null;
                }
                // Quantity uses slot 15, so its bit is 0x8000. That bit sits outside the
                // contiguous run of lower slots but inside the outer mask.
                updateLiveDataRegistration(15, viewModelQuantity);
                if (viewModelQuantity != null) {
                    viewModelQuantityValue = (String) viewModelQuantity.getValue();
                } else {
                    viewModelQuantityValue = null;
                }
            } else {
                viewModelQuantityValue = null;
            }
        } else {
            // These defaults exist only to satisfy definite assignment. Every later step tests
            // bits inside the outer mask, so none of them runs on this path.
            viewModelTriggerTypeListener = null;
            viewModelOrderTypeListener = null;
            notEditMode = false;
            showPriceInput = false;
            viewModelQuantityValue = null;
            viewModelPriceValue = null;
            viewModelLimitPriceListener = null;
            viewModelStopLossPriceListener = null;
            viewModelTriggerPriceListener = null;
            viewModelQuantityInputListener = null;
            viewModelQuantityMinusListener = null;
            viewModelQuantityPlusListener = null;
            viewModelBidAskClickListener = null;
            orderTypeResId = 0;
            triggerTypeResId = 0;
            isNotSendNow = false;
            viewModelSubmitListener = null;
            viewModelPreviewListener = null;
            viewModelCancelListener = null;
            viewModelTriggerPriceValue = null;
            viewModelStopLossPriceValue = null;
            viewModelBottomEtNetViewCaseValue = null;
            viewModelClientAccCodeValue = null;
            viewModelAmountValue = null;
            viewModelBuyingPowerValue = null;
            viewModelAvailQtyStrValue = null;
            isOCO = false;
        }
        // the trigger type can only be changed outside edit mode while the price input is shown
        boolean triggerTypeEnabled;
        if ((dirtyFlags & 0x60001L) != 0L) {
            // For example, notEditMode true with showPriceInput true gives true. In edit mode it
            // is false whatever showPriceInput is. With a null view model showPriceInput is false,
            // so the result is false as well.
            triggerTypeEnabled = notEditMode ? showPriceInput : false;
        } else {
            triggerTypeEnabled = false;
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            // Seven visibility updates follow showPriceInput. secondIcon and tvTriggerType take
            // the narrower triggerTypeEnabled instead.
            BindingAdapters.setVisibleOrGone(this.amountEdit, showPriceInput);
            this.secondIcon.setEnabled(triggerTypeEnabled);
            BindingAdapters.setVisibleOrGone(this.firstPriceController.getRoot(), showPriceInput);
            BindingAdapters.setVisibleOrGone(this.dividerView, showPriceInput);
            BindingAdapters.setVisibleOrGone(this.statusView, showPriceInput);
            BindingAdapters.setVisibleOrGone(this.tvAmount, showPriceInput);
            BindingAdapters.setVisibleOrGone(this.tvPriceTitle, showPriceInput);
            BindingAdapters.setVisibleOrGone(this.tvAmountTitle, showPriceInput);
            this.tvTriggerType.setEnabled(triggerTypeEnabled);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            // amountEdit shows the price LiveData from slot 10, and priceTextListener on the same
            // view writes edits back into it.
            TextViewBindingAdapter.setText(this.amountEdit, viewModelPriceValue);
        }
        // Bit 0x40000 is set only by invalidateAll(). This step therefore runs once per full invalidation and
        // attaches the inverse and throttled click listeners, plus values that never change.
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Inverse of viewModel.getPrice()
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, priceTextListener);
            // Inverse of viewModel.getQuantity()
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, null, null, null, quantityTextListener);
            // Inverse of viewModel.getTriggerPrice()
            TextViewBindingAdapter.setTextWatcher(this.quantityEdit, null, null, null, triggerPriceListener);
            // Inverse of viewModel.getStopLossPrice()
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, stopPriceListener);
            // Click listeners are attached only here, once per invalidateAll(). The
            // OnClickListener objects are final and look up mFragment on each click, so they never
            // need to be attached again.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.firstIcon, orderTypeIconListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.secondIcon, triggerTypeIconListener);
            Boolean enabled = Boolean.TRUE;
            // Both controllers receive a constant TRUE, while the third and fourth controllers'
            // enabled state follows notEditMode in the 0x60000 step.
            this.firstPriceController.setEnabled(enabled);
            this.secondPriceController.setEnabled(enabled);
            this.etnetHolderBinding.setIndex(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            ViewThrottleBindingAdapter.setThrottledClickListener(this.tvOrderType, orderTypeTextListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.tvTriggerType, triggerTypeTextListener);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            // priceEdit shows the quantity LiveData from slot 15, paired with
            // quantityTextListener.
            TextViewBindingAdapter.setText(this.priceEdit, viewModelQuantityValue);
        }
        if ((dirtyFlags & 0x60000L) != 0L) {
            // notEditMode is already computed here because the 0x60001 block runs whenever this
            // mask matches. In edit mode these two inputs, firstIcon, the third and fourth
            // controllers and tvOrderType are disabled.
            this.quantityEdit.setEnabled(notEditMode);
            this.noteEdit.setEnabled(notEditMode);
            this.firstIcon.setEnabled(notEditMode);
            // Each controller receives three listeners from the view model, and the pairing of
            // controller to listener is fixed here. A null view model clears all twelve.
            this.firstPriceController.setFirstClickListener(viewModelLimitPriceListener);
            this.firstPriceController.setSecondClickListener(viewModelStopLossPriceListener);
            this.firstPriceController.setThirdClickListener(viewModelTriggerPriceListener);
            this.secondPriceController.setFirstClickListener(viewModelQuantityPlusListener);
            this.secondPriceController.setSecondClickListener(viewModelQuantityMinusListener);
            this.secondPriceController.setThirdClickListener(viewModelQuantityInputListener);
            this.thirdPriceController.setEnabled(notEditMode);
            this.thirdPriceController.setFirstClickListener(viewModelBidAskClickListener);
            this.thirdPriceController.setSecondClickListener(viewModelTriggerTypeListener);
            this.thirdPriceController.setThirdClickListener(viewModelOrderTypeListener);
            this.fourthPriceController.setEnabled(notEditMode);
            this.fourthPriceController.setFirstClickListener(viewModelSubmitListener);
            this.fourthPriceController.setSecondClickListener(viewModelPreviewListener);
            this.fourthPriceController.setThirdClickListener(viewModelCancelListener);
            this.tvOrderType.setEnabled(notEditMode);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            // quantityEdit shows the trigger price from slot 1, paired with triggerPriceListener.
            TextViewBindingAdapter.setText(this.quantityEdit, viewModelTriggerPriceValue);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // quantityEdit, the fourth controller and its title follow isNotSendNow, while
            // noteEdit, the third controller and the stop-loss title follow isOCO. With SendNow
            // selected, all six are passed false.
            BindingAdapters.setVisibleOrGone(this.quantityEdit, isNotSendNow);
            BindingAdapters.setVisibleOrGone(this.noteEdit, isOCO);
            BindingAdapters.setVisibleOrGone(this.thirdPriceController.getRoot(), isOCO);
            BindingAdapters.setVisibleOrGone(this.fourthPriceController.getRoot(), isNotSendNow);
            BindingAdapters.setVisibleOrGone(this.tvTriggerPriceTitle, isNotSendNow);
            BindingAdapters.setVisibleOrGone(this.tvStopLossPriceTitle, isOCO);
            this.tvTriggerType.setText(triggerTypeResId);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            // noteEdit shows the stop-loss price from slot 12, paired with stopPriceListener.
            TextViewBindingAdapter.setText(this.noteEdit, viewModelStopLossPriceValue);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            // Hands the case input to the included holder, whose own pass runs at the end of this
            // method.
            this.etnetHolderBinding.setCaseInput(viewModelBottomEtNetViewCaseValue);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAccount, viewModelClientAccCodeValue);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, viewModelAmountValue);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBuyingPower, viewModelBuyingPowerValue);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            // The text comes from the selected order type's resource id, which is read in the
            // slot-7 block.
            this.tvOrderType.setText(orderTypeResId);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPosition, viewModelAvailQtyStrValue);
        }
        // The included bindings are processed after this binding's own views, in the same second,
        // first, fourth, third, etnet order used in hasPendingBindings(), invalidateAll() and setLifecycleOwner().
        executeBindingsOn(secondPriceController);
        executeBindingsOn(firstPriceController);
        executeBindingsOn(fourthPriceController);
        executeBindingsOn(thirdPriceController);
        executeBindingsOn(etnetHolderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. Children are asked only when
        // it has none, and the first child with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (secondPriceController.hasPendingBindings()) {
            return true;
        }
        if (firstPriceController.hasPendingBindings()) {
            return true;
        }
        if (fourthPriceController.hasPendingBindings()) {
            return true;
        }
        if (thirdPriceController.hasPendingBindings()) {
            return true;
        }
        if (etnetHolderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x40000 alone rather than adding to them. That bit together
     * with the 0x6… masks puts every step of executeBindings() into the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L;
        }
        // Children are invalidated as well, so a full rebind refreshes the included layouts along
        // with this binding's views.
        secondPriceController.invalidateAll();
        firstPriceController.invalidateAll();
        fourthPriceController.invalidateAll();
        thirdPriceController.invalidateAll();
        etnetHolderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind. False, for an unknown slot or a
        // non-zero fieldId, leaves the pending state as it is.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag(fieldId);
            case 1 :
                return onChangeCombinedStockDataFlag(fieldId);
            case 2 :
                return onChangeEnabledFlag(fieldId);
            case 3 :
                return onChangeControllerFlag(fieldId);
            case 4 :
                return onChangeQuantityFlag(fieldId);
            case 5 :
                return onChangeAccountFlag(fieldId);
            case 6 :
                return onChangeOrderFlag(fieldId);
            case 7 :
                return onChangePositionFlag(fieldId);
            case 8 :
                return onChangeTriggerTypeFlag(fieldId);
            case 9 :
                return onChangeTriggerFlag(fieldId);
            case 10 :
                return onChangeTitleFlag(fieldId);
            case 11 :
                return onChangeStopFlag(fieldId);
            case 12 :
                return onChangeTncFlag(fieldId);
            case 13 :
                return onChangeSellPrice(fieldId);
            case 14 :
                return onChangeBuyPrice(fieldId);
            // Slot 15 is handled inline but follows the same rule as the helpers: only fieldId 0
            // sets bit 0x8000.
            case 15 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Observation of the LiveData slots depends on this owner's lifecycle. Each include
        // receives the same owner so its own LiveData bindings follow that lifecycle too.
        super.setLifecycleOwner(owner);
        secondPriceController.setLifecycleOwner(owner);
        firstPriceController.setLifecycleOwner(owner);
        fourthPriceController.setLifecycleOwner(owner);
        thirdPriceController.setLifecycleOwner(owner);
        etnetHolderBinding.setLifecycleOwner(owner);
    }

    /**
     * Accepts only variable 8 (fragment) and 25 (view model), the same ids passed to notifyPropertyChanged() in the
     * setters. A value of the wrong type fails its cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 8 and 25 return false and change nothing, so the caller can tell that the
        // variable does not belong to this layout.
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
