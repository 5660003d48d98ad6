/*
 * Binds one pie-chart legend row from a PortfolioPercent: the swatch view gets the entry's color,
 * nameView its currency, codeView its label and symbolView its percent string, while valueView
 * shows mv formatted by PriceUtils.formatCompactLong, colored red when negative and secondaryText
 * otherwise. setVariable (id 16) sets bit 0x1 and invalidateAll sets 0x2. Either bit refreshes all
 * the data views, while the auto-size setup on codeView runs only for 0x2.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallatia.mobile.android.prod.R;

public class HolderPiechartLabelItemBindingImpl extends HolderPiechartLabelItemBinding {

    /**
     * Bits: 0x1 new entry, 0x2 full refresh; 0x4 and 0x8 appear only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public HolderPiechartLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five views at 1 to 5, all found by layout binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private HolderPiechartLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 1 symbolView, 2 colorView, 3 codeView, 4 nameView, 5 valueView; argument
        // order follows the base constructor.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        this.symbolView.setTag(null);
        this.valueView.setTag(null);
        this.colorView.setTag(null);
        setRootTag(root);
        // Runs the first pass with bit 0x2, so auto-size is applied even before an entry is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 passes both the 0x3 data mask and the 0x2 auto-size mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; other ids return false.
        if (16 == variableId) {
            this.mPortfolioPercent = (com.gallatia.mobile.ui.main.home.data.HomeItem.PortfolioPercent) variable;
            synchronized(this) {
                // OR keeps a pending 0x2 refresh.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so entry changes are seen only through setVariable.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a concurrent setVariable schedule
            // a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String portfolioPercentCode = null;
        // Defaults used when the entry is null: mv 0 is formatted and treated as non-negative, so
        // it is shown in the secondaryText color.
        double portfolioPercentMv = 0;
        int portfolioPercentColor = 0;
        java.lang.String portfolioPercentName = null;
        com.gallatia.mobile.ui.main.home.data.HomeItem.PortfolioPercent portfolioPercent = mPortfolioPercent;
        java.lang.String portfolioPercentCcy = null;
        java.lang.String javaLangDoublePortfolioPercentMvString = null;
        boolean portfolioPercentMvDouble00 = false;
        int portfolioPercentMvDouble00IntegerRColorRedIntegerRColorSecondaryText = 0;

        // Mask 0x3: either a new entry or a full refresh recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {


                // On null the strings stay null and color stays 0, but formatting and the sign
                // test below still run on mv 0.
                if (portfolioPercent != null) {
                    // read portfolioPercent.code
                    portfolioPercentCode = portfolioPercent.getPercent();
                    // read portfolioPercent.mv
                    portfolioPercentMv = portfolioPercent.getMv();
                    // read portfolioPercent.color
                    portfolioPercentColor = portfolioPercent.getColorValue();
                    // read portfolioPercent.name
                    portfolioPercentName = portfolioPercent.getLabel();
                    // read portfolioPercent.ccy
                    portfolioPercentCcy = portfolioPercent.getCcy();
                }


                // read PriceUtils.formatCompactLong(portfolioPercent.mv)
                javaLangDoublePortfolioPercentMvString = com.gallatia.mobile.utils.PriceUtils.formatCompactLong(portfolioPercentMv);
                // read portfolioPercent.mv < (0.0)
                portfolioPercentMvDouble00 = (portfolioPercentMv) < (0.0);
            // This is nested inside the same 0x3 test, so it always passes here.
            if((dirtyFlags & 0x3L) != 0) {
                if(portfolioPercentMvDouble00) {
                        // Records the branch in the local flags: 0x8 for red, 0x4 for
                        // secondaryText; e.g. mv -1.5 takes the 0x8 branch and turns valueView
                        // red.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read portfolioPercent.mv < (0.0) ? @color/red : @color/secondaryText
                portfolioPercentMvDouble00IntegerRColorRedIntegerRColorSecondaryText = getColorFromResource(valueView,portfolioPercentMvDouble00 ? R.color.red : R.color.secondaryText);
        }
        // Writes every view whenever the values above were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are filled by what the code reads, not by their names: nameView gets the
            // currency and codeView the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, portfolioPercentCcy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, portfolioPercentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolView, portfolioPercentCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, javaLangDoublePortfolioPercentMvString);
            // Text color follows the sign test, e.g. mv 0 gives secondaryText and any negative mv
            // gives red.
            this.valueView.setTextColor(portfolioPercentMvDouble00IntegerRColorRedIntegerRColorSecondaryText);
            // A new ColorDrawable on each pass; color 0 from a null entry is transparent.
            this.colorView.setBackground(new ColorDrawable(portfolioPercentColor));
        }
        // Only on a full refresh (bit 0x2), not on each setVariable, since the auto-size value 12
        // does not depend on the entry.
        if ((dirtyFlags & 0x2L) != 0) {

            com.gallatia.mobile.utils.binding.BindingAdapters.setTextAutoSize(this.codeView, 12);
        }
    }
}
