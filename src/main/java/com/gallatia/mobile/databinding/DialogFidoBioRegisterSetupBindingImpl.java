/*
 * Connects a FidoBioAuthRegisterSetupViewModel to the setup dialog in both directions. The
 * errorMessage, passwordVisible and password LiveData are observed, each change raising its own
 * bit in mDirtyFlags, and executeBindings pushes into the views only the values whose bits are
 * set. Two inverse listeners write check box and typed-text changes back into passwordVisible and
 * password. passwordVisible is registered twice, in slots 1 and 2, because it drives two separate
 * view updates. Tokens and click listeners have no observer and are read only when the view model
 * is set or everything is invalidated.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallatia.mobile.ui.login_fido.fragment.BioAuthSetupClickListener;

public class DialogFidoBioRegisterSetupBindingImpl extends DialogFidoBioRegisterSetupBinding {

    /**
     * Id-mapped views take slots 8 to 17; slots 1 to 7 are filled from binding tags, and slot 0 is
     * the root card.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivIcon, 8);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTitle, 9);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline1, 10);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivUserIcon, 11);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.hyphen, 12);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.vUserLine, 13);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivPasswordSnap, 14);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivPasswordIcon, 15);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.vPasswordLine, 16);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvDesc, 17);
    }
    // Writes the check box state back into viewModel.passwordVisible
    public final androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean callbackArg_0 = checkBox.isChecked();
            com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel viewModel = mViewModel;
            // A null view model or LiveData drops the change. Otherwise the new value reaches the
            // observers in slots 1 and 2, which raise 0x2 and 0x4 for the next pass.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = viewModel.getPasswordVisible();
                if (viewModelPasswordVisible != null) {
                    viewModelPasswordVisible.setValue(callbackArg_0);
                }
            }
        }
    };
    // Writes the typed text back into viewModel.password
    public final androidx.databinding.InverseBindingListener primaryInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(primaryInput);
            com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel viewModel = mViewModel;
            // A null view model or LiveData drops the text. Otherwise the observer in slot 3
            // raises 0x8, and the next pass sets the same text back on primaryInput, which
            // TextViewBindingAdapter.setText leaves untouched when it equals the current text.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // Bit set of bindings that still have to be evaluated.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFidoBioRegisterSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: root at 0, seven tagged views at 1 to 7 and ten id-mapped views at 8 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private DialogFidoBioRegisterSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.gallatia.mobile.ui.base.view.HoldImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing these tags frees each view's tag, which held the binding marker used during
        // mapping.
        this.checkBox.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.primaryInput.setTag(null);
        this.secondaryInput.setTag(null);
        this.tertiaryInput.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // 0x20 is the full-refresh bit. It is also the only bit that installs the check box and
        // text listeners, so they are attached on a full refresh such as this first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25, the view model, is accepted; other ids return false.
        if (25 == variableId) {
            setViewModel((com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model. Every mask in executeBindings except the listener-only
            // 0x20 check includes it, so the next pass re-reads every value and re-registers every
            // observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        // Scheduling rather than binding immediately lets several changes in a row share one pass.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 errorMessage, 1 and 2
        // passwordVisible, 3 password. A whole-value change (fieldId 0) raises bit 1 shifted left
        // by the slot number, from 0x1 for slot 0 to 0x8 for slot 3.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData viewModelErrorMessage = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelErrorMessage(fieldId);
            case 1 :
                androidx.lifecycle.MutableLiveData viewModelPasswordVisible = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelPasswordVisible(fieldId);
            case 2 :
                androidx.lifecycle.MutableLiveData viewModelPasswordVisible2 = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelPasswordVisible2(fieldId);
            case 3 :
                androidx.lifecycle.MutableLiveData viewModelPassword = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The second registration on passwordVisible; its bit 0x4 drives negativeButton's enabled
     * state, while 0x2 from slot 1 drives the check box.
     */
    public final boolean onChangeViewModelPasswordVisible2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes during this pass raise
            // new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
        boolean viewModelPasswordVisibleGetValue = false;
        java.lang.String viewModelFirstToken = null;
        BioAuthSetupClickListener viewModelOnSubmit = null;
        BioAuthSetupClickListener viewModelOnTogglePassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        com.gallatia.mobile.ui.login_fido.fragment.FidoBioAuthRegisterSetupViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
        boolean viewModelPasswordVisibleGetValue2 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible1 = null;
        java.lang.String viewModelSecondToken = null;

        // 0x3f covers all six bits. Locals not read below stay null or false, but each view update
        // checks the same mask as its read, so a default never overwrites a view whose source did
        // not change.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Tokens and listeners are read here only for 0x10 or 0x20; with no view model
                // they stay null and null is what the views receive.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.onTogglePassword
                    viewModelOnTogglePassword = viewModel.onTogglePassword;
                    // read viewModel.firstToken
                    viewModelFirstToken = viewModel.getFirstToken();
                    // read viewModel.secondToken
                    viewModelSecondToken = viewModel.getSecondToken();
                    // read viewModel.onSubmit
                    viewModelOnSubmit = viewModel.onSubmit;
                }

                // Example: typing sets password, so dirty is 0x8. Then 0x8 & 0x31, 0x32, 0x34 and
                // 0x30 are zero, and only the 0x38 group re-reads password and updates
                // primaryInput.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
                        // Re-registering on the current LiveData moves the observer when the view
                        // model changed and drops it when the view model is null.
                        updateLiveDataRegistration(0, viewModelErrorMessage);

                        if (viewModelErrorMessage != null) {
                            // read viewModel.errorMessage.getValue()
                            viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordVisible
                            viewModelPasswordVisible1 = viewModel.getPasswordVisible();
                        }
                        updateLiveDataRegistration(1, viewModelPasswordVisible1);

                        // read safeUnbox(viewModel.passwordVisible.getValue())
                        viewModelPasswordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible1 != null ? viewModelPasswordVisible1.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordVisible
                            viewModelPasswordVisible = viewModel.getPasswordVisible();
                        }
                        updateLiveDataRegistration(2, viewModelPasswordVisible);

                        // read safeUnbox(viewModel.passwordVisible.getValue())
                        viewModelPasswordVisibleGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        // Registering with null when there is no view model removes the observer
                        // of an earlier password LiveData.
                        updateLiveDataRegistration(3, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
        }
        // Applies both click listeners through the throttling adapter and shows the two tokens,
        // only when the view model is new or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.negativeButton, viewModelOnSubmit);
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.positiveButton, viewModelOnTogglePassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryInput, viewModelFirstToken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryInput, viewModelSecondToken);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // negativeButton is enabled exactly when passwordVisible holds true; a null view model
            // or value disables it.
            this.negativeButton.setEnabled(viewModelPasswordVisibleGetValue2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Comparing first skips setChecked when the box already matches, as after the user's
            // own tap has been written back.
            if (this.checkBox.isChecked() != viewModelPasswordVisibleGetValue) {
                this.checkBox.setChecked(viewModelPasswordVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Passing null for the other callbacks leaves the inverse listeners as the only
            // reaction to toggles and edits.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, primaryInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // setText keeps the current text and cursor when the value is unchanged, so writing
            // password back from typing does not disturb editing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleText shows errorMessage's value, or null when there is no view model or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorMessageGetValue);
        }
    }
}
