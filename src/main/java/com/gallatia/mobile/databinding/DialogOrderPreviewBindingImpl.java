/*
 * Keeps the order preview dialog's views in step with an OrderViewModel by way of dirty bits.
 * setViewModel(), invalidateAll() and onFieldChange(), through the onChange methods, OR bits into
 * mDirtyFlags under the object lock and then ask for a rebind. executeBindings() takes the flags
 * and clears them, reads only the model values whose masks match, and writes only the views tied
 * to those bits. Each LiveData read there is registered under a slot number, and onFieldChange()
 * uses that same number to choose the bit, so the read side and the change side must agree on the
 * slot-to-bit table.
 */
package com.gallatia.mobile.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.base.view.SlideToUnlockView;
import com.gallatia.mobile.ui.order.OrderViewModel;
import com.gallatia.mobile.ui.order.data.OrderInfo;
import com.gallatia.mobile.utils.binding.BindingAdapters;

/**
 * Binds the order preview dialog to an OrderViewModel. Dirty bits: 0x1 showPriceInput, 0x2 price,
 * 0x4 isBuy, 0x8 previewName, 0x10 selectedOrderType, 0x20 amount, 0x40 quantity, 0x80 view model
 * replaced, 0x100 full rebind from invalidateAll().
 */
public class DialogOrderPreviewBindingImpl extends DialogOrderPreviewBinding {

    /**
     * Maps view ids that carry no binding expression to their indexes in the bindings array.
     * Indexes 12 to 17 follow the 0 to 11 used by bound views, so mapBindings() is asked for 18
     * entries in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the first pass in executeBindings() writes all views.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bound view at index 1, which takes the buy or sell header color.
     */
    public final View mboundView1;
    /**
     * Bound view at index 8, which is shown or hidden together with the price input.
     */
    public final View mboundView8;

    static {
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.tvBuySellTitle, 13);
        sViewsWithIds.put(R.id.tvQuantityTitle, 14);
        sViewsWithIds.put(R.id.tvStockCodeTitle, 15);
        sViewsWithIds.put(R.id.tvInstructionsTitle, 16);
        sViewsWithIds.put(R.id.tvConditionTitle, 17);
    }

    public DialogOrderPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the inflated tree and fills an 18-entry array: bound views go in by
        // their tag index and the views in sViewsWithIds go in by their id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private DialogOrderPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must follow the parent constructor's parameter order. For example, index 11
        // is the slide control and index 2 is the price background.
        super(bindingComponent, root
            , (SlideToUnlockView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each view's tag served only to find it during mapping, so it is cleared once the view is
        // held in a field.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.slideToUnlock.setTag(null);
        this.buySellText.setTag(null);
        this.triggerText.setTag(null);
        this.orderTypeText.setTag(null);
        this.priceText.setTag(null);
        this.instructionsText.setTag(null);
        this.quantityText.setTag(null);
        this.stockCodeText.setTag(null);
        this.priceBackground.setTag(null);
        // invalidateAll() comes last, so the full-rebind bit is set only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        // The model is stored before the flag is raised, so the next pass reads the new one. 0x80
        // is in every mask in executeBindings(), so all views refresh.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable id 25 changed. requestRebind() then asks
        // for a pass of executeBindings() instead of writing views here.
        notifyPropertyChanged(25);
        requestRebind();
    }

    /**
     * Called from onFieldChange() for slot 5. Only fieldId 0 sets the bit; any other id reports no change. The
     * other onChange methods follow the same rule.
     */
    public final boolean onChangeAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 drives six views at once: the header, the slide background, the slide thumb, the
     * buy/sell label text and color, and the price background.
     */
    public final boolean onChangeIsBuy(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 sets the visibility of three views together: mboundView8, priceText and
     * instructionsText.
     */
    public final boolean onChangeShowPriceInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePreviewName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 rereads the price, which only priceText shows.
     */
    public final boolean onChangePrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 rereads the selected order type and resets orderTypeText.
     */
    public final boolean onChangeOrderType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that lands while views are
        // being written therefore sets fresh bits and leads to another pass, and it is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel() runs during it.
        OrderViewModel viewModel = mViewModel;
        boolean showPriceInput;
        int priceBackgroundColor;
        int buySellTextColor;
        Drawable thumbDrawable;
        String buySellString;
        String triggerInfo;
        String amount;
        String price;
        int headerColor;
        Drawable slideBackground;
        int orderTypeResId;
        String previewName;
        String quantity;
        // 0x1ff covers every bit. When none is set, every value takes the defaults in the else
        // branch, and no write block below runs because each tests a subset of these bits.
        // Example: a price-only change leaves 0x2. That enters here, passes only the 0x182 test,
        // and later only priceText is written.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData showPriceInputData;
                // With no model the slot is still updated with null, which drops any earlier
                // registration for it. safeUnbox turns the null into false, which hides the price
                // views.
                if (viewModel != null) {
                    showPriceInputData = viewModel.isShowPriceInput();
                } else {
                    showPriceInputData = null;
                }
                // Slot 0 must match case 0 in onFieldChange(), which maps back to bit 0x1. The other slots
                // follow the same numbering, up to 6 for quantity.
                updateLiveDataRegistration(0, showPriceInputData);
                showPriceInput = ViewDataBinding.safeUnbox(
                        showPriceInputData != null ? (Boolean) showPriceInputData.getValue() : null);
            } else {
                showPriceInput = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData priceData;
                if (viewModel != null) {
                    priceData = viewModel.getPrice();
                } else {
                    priceData = null;
                }
                updateLiveDataRegistration(1, priceData);
                if (priceData != null) {
                    price = (String) priceData.getValue();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            // The same mask guards the writes below. 0x80 and 0x100 are included, so a new model
            // or a full rebind recolors everything.
            long isBuyFlags = dirtyFlags & 0x184L;
            if (isBuyFlags != 0L) {
                LiveData isBuyData;
                if (viewModel != null) {
                    isBuyData = viewModel.isBuy();
                } else {
                    isBuyData = null;
                }
                updateLiveDataRegistration(2, isBuyData);
                boolean isBuy = ViewDataBinding.safeUnbox(isBuyData != null ? (Boolean) isBuyData.getValue() : null);
                if (isBuyFlags != 0L) {
                    dirtyFlags |= isBuy ? 1397760L : 698880L;
                }
                TextView view = priceBackground;
                // Buy and sell each pick a matching set: the _10 colors for the header and price
                // background, the plain color for the label, and paired slide drawables and label
                // string.
                priceBackgroundColor = isBuy ? ViewDataBinding.getColorFromResource(view, R.color.buy_10)
                        : ViewDataBinding.getColorFromResource(view, R.color.sell_10);
                buySellTextColor = ViewDataBinding.getColorFromResource(buySellText, isBuy ? R.color.buy : R.color.sell);
                if (isBuy) {
                    headerColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.buy_10);
                } else {
                    headerColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.sell_10);
                }
                thumbDrawable = AppCompatResources.getDrawable(this.slideToUnlock.getContext(),
                        isBuy ? R.drawable.slide_buy_button : R.drawable.slide_sell_button);
                buySellString = buySellText.getResources()
                        .getString(isBuy ? R.string.common_buy : R.string.common_sell);
                Context context;
                int backgroundResId;
                if (isBuy) {
                    context = this.slideToUnlock.getContext();
                    backgroundResId = R.drawable.shape_slide_buy_bg;
                } else {
                    context = this.slideToUnlock.getContext();
                    backgroundResId = R.drawable.shape_slide_sell_bg;
                }
                slideBackground = AppCompatResources.getDrawable(context, backgroundResId);
            } else {
                headerColor = 0;
                slideBackground = null;
                thumbDrawable = null;
                priceBackgroundColor = 0;
                buySellTextColor = 0;
                buySellString = null;
            }
            // Trigger text: "<trigger type>[ : <trigger price>][ | <stop loss price>]"
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                OrderInfo.TriggerType type = (OrderInfo.TriggerType) viewModel.getSelectedTriggerType().getValue();
                String triggerName;
                // A null trigger type gives an empty name, so the text can then begin with a
                // separator.
                if (type != null) {
                    int triggerResId = type.getResId();
                    triggerName = viewModel.getResources().getString(triggerResId);
                    if (triggerName == null) {
                        triggerName = "";
                    }
                } else {
                    triggerName = "";
                }
                String triggerPrice = (String) viewModel.getTriggerPrice().getValue();
                String triggerPriceSuffix;
                // A null or empty price adds nothing. Example: name "N", trigger price "12.5" and
                // empty stop loss give "N : 12.5". Adding stop loss "11" gives "N : 12.5 | 11".
                if (triggerPrice != null) {
                    if (triggerPrice.length() <= 0) {
                        triggerPrice = null;
                    }
                    if (triggerPrice != null) {
                        triggerPriceSuffix = " : ".concat(triggerPrice);
                        if (triggerPriceSuffix == null) {
                            triggerPriceSuffix = "";
                        }
                    } else {
                        triggerPriceSuffix = "";
                    }
                } else {
                    triggerPriceSuffix = "";
                }
                String stopLossPrice = (String) viewModel.getStopLossPrice().getValue();
                String stopLossSuffix;
                if (stopLossPrice != null) {
                    if (stopLossPrice.length() <= 0) {
                        stopLossPrice = null;
                    }
                    if (stopLossPrice != null) {
                        stopLossSuffix = " | ".concat(stopLossPrice);
                        if (stopLossSuffix == null) {
                            stopLossSuffix = "";
                        }
                    } else {
                        stopLossSuffix = "";
                    }
                } else {
                    stopLossSuffix = "";
                }
                triggerInfo = triggerName + triggerPriceSuffix + stopLossSuffix;
            } else {
                triggerInfo = null;
            }
            // The preview name comes from slot 3 and feeds stockCodeText.
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData previewNameData;
                if (viewModel != null) {
                    previewNameData = viewModel.getPreviewName();
                } else {
                    previewNameData = null;
                }
                updateLiveDataRegistration(3, previewNameData);
                if (previewNameData != null) {
                    previewName = (String) previewNameData.getValue();
                } else {
                    previewName = null;
                }
            } else {
                previewName = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData orderTypeData;
                if (viewModel != null) {
                    orderTypeData = viewModel.getSelectedOrderType();
                } else {
                    orderTypeData = null;
                }
                updateLiveDataRegistration(4, orderTypeData);
                OrderInfo.OrderType type;
                if (orderTypeData != null) {
                    type = (OrderInfo.OrderType) orderTypeData.getValue();
                } else {
                    type = null;
                }
                // A missing order type yields resource id 0, and that id is what
                // orderTypeText.setText() receives below.
                if (type != null) {
                    orderTypeResId = type.getResId();
                } else {
                    orderTypeResId = 0;
                }
            } else {
                orderTypeResId = 0;
            }
            // The amount becomes the slide control's text, not a TextView's text.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData amountData;
                if (viewModel != null) {
                    amountData = viewModel.getAmount();
                } else {
                    amountData = null;
                }
                updateLiveDataRegistration(5, amountData);
                if (amountData != null) {
                    amount = (String) amountData.getValue();
                } else {
                    amount = null;
                }
            } else {
                amount = null;
            }
            // The quantity comes from slot 6 with bit 0x40 and feeds quantityText.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData quantityData;
                if (viewModel != null) {
                    quantityData = viewModel.getQuantity();
                } else {
                    quantityData = null;
                }
                updateLiveDataRegistration(6, quantityData);
                if (quantityData != null) {
                    quantity = (String) quantityData.getValue();
                } else {
                    quantity = null;
                }
            } else {
                quantity = null;
            }
        } else {
            // With no bit set every local still needs a value to compile, but none of the write
            // blocks below can run with zero flags.
            orderTypeResId = 0;
            triggerInfo = null;
            price = null;
            showPriceInput = false;
            headerColor = 0;
            slideBackground = null;
            quantity = null;
            thumbDrawable = null;
            priceBackgroundColor = 0;
            buySellTextColor = 0;
            buySellString = null;
            amount = null;
            previewName = null;
        }
        // Each write block tests the same mask that guarded the value's computation, so a view is
        // only written with a value actually read in this pass.
        if ((dirtyFlags & 0x184L) != 0L) {
            // A new ColorDrawable is built for the header and for the price background on each
            // pass that recolors them.
            mboundView1.setBackground(new ColorDrawable(headerColor));
            this.slideToUnlock.setBackground(slideBackground);
            this.slideToUnlock.setThumb(thumbDrawable);
            TextViewBindingAdapter.setText(buySellText, buySellString);
            buySellText.setTextColor(buySellTextColor);
            priceBackground.setBackground(new ColorDrawable(priceBackgroundColor));
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // The same boolean shows or hides the three price-related views together.
            BindingAdapters.setVisibleOrGone(mboundView8, showPriceInput);
            BindingAdapters.setVisibleOrGone(priceText, showPriceInput);
            BindingAdapters.setVisibleOrGone(instructionsText, showPriceInput);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            this.slideToUnlock.setText(amount);
        }
        if ((0x180L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(triggerText, triggerInfo);
        }
        if ((0x190L & dirtyFlags) != 0L) {
            // setText(int) looks up the order type as a string resource.
            orderTypeText.setText(orderTypeResId);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(priceText, price);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(quantityText, quantity);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(stockCodeText, previewName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial -1 before the first pass.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings(), so this forces a full refresh. It replaces any bits
            // already set rather than adding to them.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings(). The return
        // value tells whether a dirty bit was set.
        switch (localFieldId) {
            // Slots 0 to 5 go through the onChange methods. Slot 6 (quantity) is handled inline
            // with the same fieldId 0 rule, and unknown slots report no change.
            case 0:
                return onChangeShowPriceInput(fieldId);
            case 1:
                return onChangePrice(fieldId);
            case 2:
                return onChangeIsBuy(fieldId);
            case 3:
                return onChangePreviewName(fieldId);
            case 4:
                return onChangeOrderType(fieldId);
            case 5:
                return onChangeAmount(fieldId);
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 25 is accepted, and the value must be an OrderViewModel or the cast
        // throws. Any other id returns false to tell the caller it was not set.
        if (25 == variableId) {
            setViewModel((OrderViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
