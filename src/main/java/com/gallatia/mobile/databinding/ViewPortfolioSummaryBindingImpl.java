/*
 * Shows a portfolio summary from eight LiveData values of a PortfolioViewModel: account code,
 * total portfolio, mv, ppe, cash, outstanding buy with its color resource id, and daily PL. Each
 * LiveData has an observer slot 0 to 7 and a dirty bit 1 << slot. Bit 0x100 marks a new model and
 * 0x200 a full invalidation. executeBindings re-reads and re-registers each LiveData whose own bit
 * or 0x300 is set, then writes only the matching views. When an observed LiveData changes,
 * onFieldChange routes its slot to a markDirty method that sets that slot's bit for the next pass.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.portfolio.PortfolioViewModel;
import com.gallatia.mobile.utils.PriceUtils;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class ViewPortfolioSummaryBindingImpl extends ViewPortfolioSummaryBinding {

    /**
     * Maps ten view ids to slots 8 to 17 so mapBindings can find them by id; the constructor
     * passes only slots 1 to 7 to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountTitle, 8);
        sViewsWithIds.put(R.id.tvNLVTitle, 9);
        sViewsWithIds.put(R.id.barrier1, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.tvStockValueTitle, 13);
        sViewsWithIds.put(R.id.tvBuyingPowerTitle, 14);
        sViewsWithIds.put(R.id.tvCashTitle, 15);
        sViewsWithIds.put(R.id.tvPLTitle, 16);
        sViewsWithIds.put(R.id.tvFundsOnHoldTitle, 17);
    }

    /**
     * Every bit starts set until the constructor's invalidateAll assigns 0x200; after that it is
     * accessed only under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ViewPortfolioSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 7 the value text views and 8 to 17 the
        // views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ViewPortfolioSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAccount.setTag(null);
        this.tvBuyingPower.setTag(null);
        this.tvCash.setTag(null);
        this.tvFundsOnHold.setTag(null);
        this.tvNLV.setTag(null);
        this.tvPL.setTag(null);
        this.tvStockValue.setTag(null);
        setRootTag(root);
        // The first full bind also registers observers on all eight LiveData values of the current
        // model.
        invalidateAll();
    }

    @Override
    public final void setModel(PortfolioViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x100 is inside every LiveData block's mask, so a new model re-reads and
            // re-registers all eight values, moving each slot's observer from the old model's
            // LiveData to the new one's.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    /**
     * Handles slot 6 (getAccountCode). fieldId 0 is a whole-value change; it sets 0x40 and returns
     * true so a rebind follows, and any other fieldId is ignored.
     */
    public final boolean markDirty6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (getCash) maps to bit 0x10.
     */
    public final boolean markDirty4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (getDailyPL) maps to bit 0x20.
     */
    public final boolean markDirty5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (getMv) maps to bit 0x2.
     */
    public final boolean markDirty1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (getOutStandingBuy) maps to bit 0x8.
     */
    public final boolean markDirty3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (getOutStandingBuyColorResId) maps to bit 0x1.
     */
    public final boolean markDirty0(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (getPpe) maps to bit 0x4.
     */
    public final boolean markDirty2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together means a LiveData change that arrives during
            // this pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PortfolioViewModel model = this.model;
        String outStandingBuyText;
        String cash;
        String dailyPLText;
        String mv;
        int outStandingBuyColorResId;
        String ppe;
        String accountCode;
        String totalPortfolio;
        int dailyPLColor;
        // 0x3ff covers all ten bits. Each block below runs for its own slot bit or for 0x100 or
        // 0x200; for example, the color block's mask is 0x301.
        if ((0x3ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData modelOutStandingBuyColorResId;
                if (model != null) {
                    modelOutStandingBuyColorResId = model.getOutStandingBuyColorResId();
                } else {
                    modelOutStandingBuyColorResId = null;
                }
                // Observes this LiveData under slot 0 so its changes come back as onFieldChange(0,
                // ...); with a null model a null is passed, which leaves the slot without a
                // LiveData.
                updateLiveDataRegistration(0, modelOutStandingBuyColorResId);
                // A missing LiveData or a null value unboxes to 0.
                outStandingBuyColorResId = ViewDataBinding.safeUnbox(modelOutStandingBuyColorResId != null ? (Integer) modelOutStandingBuyColorResId.getValue() : null);
            } else {
                outStandingBuyColorResId = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData modelMv;
                if (model != null) {
                    modelMv = model.getMv();
                } else {
                    modelMv = null;
                }
                updateLiveDataRegistration(1, modelMv);
                if (modelMv != null) {
                    mv = (String) modelMv.getValue();
                } else {
                    mv = null;
                }
            } else {
                mv = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData modelPpe;
                if (model != null) {
                    modelPpe = model.getPpe();
                } else {
                    modelPpe = null;
                }
                updateLiveDataRegistration(2, modelPpe);
                if (modelPpe != null) {
                    ppe = (String) modelPpe.getValue();
                } else {
                    ppe = null;
                }
            } else {
                ppe = null;
            }
            double zero = 0.0;
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData modelOutStandingBuy;
                if (model != null) {
                    modelOutStandingBuy = model.getOutStandingBuy();
                } else {
                    modelOutStandingBuy = null;
                }
                updateLiveDataRegistration(3, modelOutStandingBuy);
                Double outStandingBuy;
                if (modelOutStandingBuy != null) {
                    outStandingBuy = (Double) modelOutStandingBuy.getValue();
                } else {
                    outStandingBuy = null;
                }
                // A null outstanding buy is formatted as the amount 0.0 instead of being left
                // blank.
                outStandingBuyText = PriceUtils.formatAmount(outStandingBuy == null ? 0.0 : outStandingBuy.doubleValue());
            } else {
                outStandingBuyText = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData modelCash;
                if (model != null) {
                    modelCash = model.getCash();
                } else {
                    modelCash = null;
                }
                updateLiveDataRegistration(4, modelCash);
                if (modelCash != null) {
                    cash = (String) modelCash.getValue();
                } else {
                    cash = null;
                }
            } else {
                cash = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData modelDailyPL;
                if (model != null) {
                    modelDailyPL = model.getDailyPL();
                } else {
                    modelDailyPL = null;
                }
                updateLiveDataRegistration(5, modelDailyPL);
                Double dailyPL;
                if (modelDailyPL != null) {
                    dailyPL = (Double) modelDailyPL.getValue();
                } else {
                    dailyPL = null;
                }
                // A null daily PL becomes 0.0 for both the text and the color, so the two always
                // agree.
                double dailyPLValue = dailyPL != null ? dailyPL.doubleValue() : zero;
                dailyPLText = PriceUtils.formatSignedAmount(dailyPLValue);
                dailyPLColor = PriceUtils.getChangeColor(getRoot().getContext(), dailyPLValue);
            } else {
                dailyPLText = null;
                dailyPLColor = 0;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData modelAccountCode;
                if (model != null) {
                    modelAccountCode = model.getAccountCode();
                } else {
                    modelAccountCode = null;
                }
                updateLiveDataRegistration(6, modelAccountCode);
                if (modelAccountCode != null) {
                    accountCode = (String) modelAccountCode.getValue();
                } else {
                    accountCode = null;
                }
            } else {
                accountCode = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData modelTotalPortfolio;
                if (model != null) {
                    modelTotalPortfolio = model.getTotalPortfolio();
                } else {
                    modelTotalPortfolio = null;
                }
                updateLiveDataRegistration(7, modelTotalPortfolio);
                if (modelTotalPortfolio != null) {
                    totalPortfolio = (String) modelTotalPortfolio.getValue();
                } else {
                    totalPortfolio = null;
                }
            } else {
                totalPortfolio = null;
            }
        } else {
            // These defaults only give each local a value; every apply check below uses a mask
            // inside 0x3ff, so they never reach a view.
            dailyPLColor = 0;
            ppe = null;
            outStandingBuyColorResId = 0;
            accountCode = null;
            outStandingBuyText = null;
            cash = null;
            totalPortfolio = null;
            mv = null;
            dailyPLText = null;
        }
        // Each view is written only when its own bit or 0x300 is set; funds-on-hold text (0x8) and
        // its color (0x1) update independently.
        if ((0x340L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvAccount, accountCode);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBuyingPower, ppe);
        }
        if ((0x310L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvCash, cash);
        }
        if ((0x308L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvFundsOnHold, outStandingBuyText);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // Takes a color resource id from the model, while tvPL below gets an int color from
            // PriceUtils.getChangeColor.
            BindingAdapters.setTextColorRes(this.tvFundsOnHold, outStandingBuyColorResId);
        }
        if ((0x380L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvNLV, totalPortfolio);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvPL, dailyPLText);
            this.tvPL.setTextColor(dailyPLColor);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStockValue, mv);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x200 is inside every block's mask, so any bits it replaces
            // lose no work.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Routes an observer notification by slot to the markDirty method for that bit; slot 7
        // sets 0x80 inline in the same way, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return markDirty0(fieldId);
            case 1 :
                return markDirty1(fieldId);
            case 2 :
                return markDirty2(fieldId);
            case 3 :
                return markDirty3(fieldId);
            case 4 :
                return markDirty4(fieldId);
            case 5 :
                return markDirty5(fieldId);
            case 6 :
                return markDirty6(fieldId);
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setModel((PortfolioViewModel) variable);
        }
        else {
            // Only id 25 (the model) belongs to this layout; other ids are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }
}
