/*
 * Applies the price controller's variables to its three buttons. Each setter stores its value, ORs
 * in its own dirty bit under the lock, announces the property and requests a rebind.
 * executeBindings later copies and clears the bits and runs only the adapters whose mask matches.
 * One enabled value drives all three buttons, and each listener goes through the throttling
 * adapter to its own button. setVariable routes numeric variable ids to the same setters.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class ViewOrderContentPriceControllerBindingImpl extends ViewOrderContentPriceControllerBinding {

    public long mDirtyFlags = -1L;

    public ViewOrderContentPriceControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the mapped views so that they are looked up only once.
    private ViewOrderContentPriceControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is firstButton, slot 3 is secondButton and
        // slot 2 is thirdButton. Slot 0 is the LinearLayout root, whose tag is cleared below.
        super(bindingComponent, root
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageButton) bindings[3]
                , (AppCompatImageButton) bindings[2]
                );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs during this pass sets its bit
        // again and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener firstClickListener = mFirstClickListener;
        View.OnClickListener secondClickListener = mSecondClickListener;
        View.OnClickListener thirdClickListener = mThirdClickListener;
        Boolean enabled = mEnabled;
        // Dirty bits: 0x1 first, 0x2 second, 0x4 third listener, 0x8 enabled, 0x10 everything.
        boolean secondButtonViewEnabledJavaLangObjectNull = false;

        // Mask 0x18 matches the enabled bit or the full-refresh bit. safeUnbox maps null to false.
        // Example: setEnabled(null) gives dirty 0x8, 0x8 & 0x18 is non-zero, and all three buttons
        // are disabled.
        if ((dirtyFlags & 0x18L) != 0) {
            secondButtonViewEnabledJavaLangObjectNull = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstButton.setEnabled(secondButtonViewEnabledJavaLangObjectNull);
            this.secondButton.setEnabled(secondButtonViewEnabledJavaLangObjectNull);
            this.thirdButton.setEnabled(secondButtonViewEnabledJavaLangObjectNull);
        }
        // 0x11 is the first listener bit plus full refresh, and 0x12 and 0x14 below work the same
        // way. Changing one listener therefore rebinds only its own button.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.firstButton, firstClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.secondButton, secondClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.thirdButton, thirdClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 lies in every mask in executeBindings and
            // already reruns every adapter.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 18, the same id that setVariable maps to this setter. The other setters pair
        // with 19, 20 and 11 in the same way.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener) {
        this.mThirdClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id falls through to false, telling the caller this layout has no such
        // variable.
        if (18 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
