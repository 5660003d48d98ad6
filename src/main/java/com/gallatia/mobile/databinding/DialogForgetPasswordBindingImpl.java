/*
 * Binds the forgot-password dialog's layout to its view model: text fields, radio group, two
 * buttons and an included loading view. Each observed LiveData has a local id and a bit in
 * mDirtyFlags. onFieldChange sets that bit, setViewModel sets 0x40, and invalidateAll sets 0x80.
 * executeBindings then copies and clears the flags, reads only the values whose masks match, and
 * writes them to the views. The four inverse listeners carry edits back into the view model, and
 * the included binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.gallatia.mobile.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordClickListener;

public class DialogForgetPasswordBindingImpl extends DialogForgetPasswordBinding  {

    /**
     * Sixteen binding slots in total; slot 1 (the ConstraintLayout) holds the included
     * view_loading_state layout, which mapBindings places in slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[] {"view_loading_state"},
                new int[] {8},
                new int[] {R.layout.view_loading_state});
        // Views found by their resource id rather than by a binding tag, put in slots 9 to 15; the
        // constructor never reads these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvAccountIdTitle, 10);
        sViewsWithIds.put(R.id.tvEmailTitle, 11);
        sViewsWithIds.put(R.id.tvQuestionTitle, 12);
        sViewsWithIds.put(R.id.tvQuestionDesc, 13);
        sViewsWithIds.put(R.id.rdYes, 14);
        sViewsWithIds.put(R.id.rdNo, 15);
    }
    /**
     * Binding of the included loading layout in slot 8; this class invalidates it, passes on its
     * lifecycle owner and executes it whenever this binding executes.
     */
    public final com.gallatia.mobile.databinding.ViewLoadingStateBinding mboundView8;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener reads one widget and writes into a view-model LiveData; executeBindings
     * attaches them only on a pass that has bit 0x80 set.
     */
    public final InverseBindingListener accountIdandroidTextAttrChanged;
    public final InverseBindingListener emailandroidTextAttrChanged;
    public final InverseBindingListener questionandroidTextAttrChanged;
    public final InverseBindingListener optionandroidCheckedAttrChanged;

    public DialogForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices used in the casts below must match the numbering mapBindings was given
     * through sIncludes and sViewsWithIds.
     */
    private DialogForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            );
        // Clears the marker tags mapBindings used to find the bound views, which leaves each
        // view's tag free.
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.mboundView8 = (com.gallatia.mobile.databinding.ViewLoadingStateBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView8);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.optionGroup.setTag(null);
        setRootTag(root);
        // Reads the text of emailInput and writes it into the LiveData from getUserName().
        // mViewModel is read at each change, so the listener follows whatever model setViewModel
        // last set. With no model, or a null LiveData, the edit is dropped.
        this.accountIdandroidTextAttrChanged = new InverseBindingListener() {
                        @Override
                        public void onChange() {
                            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
                            // viewModel != null
                            boolean viewModelJavaLangObjectNull = false;
                            // viewModel
                            com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel viewModel = mViewModel;
                            // viewModel.accountId != null
                            boolean viewModelAccountIdJavaLangObjectNull = false;
                            // viewModel.accountId
                            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountId = null;
                            boolean viewModelAccountIdSetValueCallbackArg_0JavaLangObjectNull = false;



                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                viewModelAccountId = viewModel.getUserName();

                                viewModelAccountIdJavaLangObjectNull = (viewModelAccountId) != (null);
                                if (viewModelAccountIdJavaLangObjectNull) {




                                    viewModelAccountIdSetValueCallbackArg_0JavaLangObjectNull = (viewModelAccountId) != (null);
                                    if (viewModelAccountIdSetValueCallbackArg_0JavaLangObjectNull) {


                                        viewModelAccountId.setValue(((java.lang.String) (callbackArg_0)));
                                    }
                                }
                            }
                        }
            };
        // Reads the text of passwordInput and writes it into the LiveData from getMobileNumber();
        // a null model or LiveData drops the edit.
        this.emailandroidTextAttrChanged = new InverseBindingListener() {
                        @Override
                        public void onChange() {
                            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
                            boolean viewModelEmailJavaLangObjectNull = false;
                            boolean viewModelEmailSetValueCallbackArg_0JavaLangObjectNull = false;
                            // viewModel
                            com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel viewModel = mViewModel;
                            // viewModel != null
                            boolean viewModelJavaLangObjectNull = false;
                            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;



                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                viewModelEmail = viewModel.getMobileNumber();

                                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                                if (viewModelEmailJavaLangObjectNull) {




                                    viewModelEmailSetValueCallbackArg_0JavaLangObjectNull = (viewModelEmail) != (null);
                                    if (viewModelEmailSetValueCallbackArg_0JavaLangObjectNull) {


                                        viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                                    }
                                }
                            }
                        }
            };
        // Reads the text of codeInput and writes it into the LiveData from getConfirmCode(); a
        // null model or LiveData drops the edit.
        this.questionandroidTextAttrChanged = new InverseBindingListener() {
                        @Override
                        public void onChange() {
                            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
                            boolean viewModelQuestionJavaLangObjectNull = false;
                            boolean viewModelQuestionSetValueCallbackArg_0JavaLangObjectNull = false;
                            // viewModel
                            com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel viewModel = mViewModel;
                            // viewModel != null
                            boolean viewModelJavaLangObjectNull = false;
                            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuestion = null;



                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                viewModelQuestion = viewModel.getConfirmCode();

                                viewModelQuestionJavaLangObjectNull = (viewModelQuestion) != (null);
                                if (viewModelQuestionJavaLangObjectNull) {




                                    viewModelQuestionSetValueCallbackArg_0JavaLangObjectNull = (viewModelQuestion) != (null);
                                    if (viewModelQuestionSetValueCallbackArg_0JavaLangObjectNull) {


                                        viewModelQuestion.setValue(((java.lang.String) (callbackArg_0)));
                                    }
                                }
                            }
                        }
            };
        // Reads the checked id of optionGroup and writes it into getSelectedRadioId(); that
        // LiveData is also observed as local field 0, so the write comes back through
        // onFieldChange as bit 0x1.
        this.optionandroidCheckedAttrChanged = new InverseBindingListener() {
                        @Override
                        public void onChange() {
                            int callbackArg_0 = optionGroup.getCheckedRadioButtonId();
                            // viewModel != null
                            boolean viewModelJavaLangObjectNull = false;
                            // viewModel
                            com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel viewModel = mViewModel;
                            boolean viewModelOptionJavaLangObjectNull = false;
                            boolean viewModelOptionSetValueCallbackArg_0JavaLangObjectNull = false;
                            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOption = null;



                            viewModelJavaLangObjectNull = (viewModel) != (null);
                            if (viewModelJavaLangObjectNull) {


                                viewModelOption = viewModel.getSelectedRadioId();

                                viewModelOptionJavaLangObjectNull = (viewModelOption) != (null);
                                if (viewModelOptionJavaLangObjectNull) {




                                    viewModelOptionSetValueCallbackArg_0JavaLangObjectNull = (viewModelOption) != (null);
                                    if (viewModelOptionSetValueCallbackArg_0JavaLangObjectNull) {


                                        viewModelOption.setValue(((int) (callbackArg_0)));
                                    }
                                }
                            }
                        }
            };
        // Marks the binding for a full first pass, so executeBindings() runs every block on its first call.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x80 marks a full pass: it matches every mask in executeBindings and is the only bit
        // that reattaches the four listeners.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its views are refreshed in the same pass.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts pending work in the included binding, because executeBindings runs that
        // binding as well.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings(). Bits are: 0 to 0x1,
        // 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked(fieldId);
            case 1 :
                return onChangeViewModelAccountId(fieldId);
            case 2 :
                return onChangeViewModelEmail(fieldId);
            case 3 :
                return onChangeViewModelLoading(fieldId);
            case 4 :
                return onChangeViewModelEnabled(fieldId);
            case 5 :
                // Field 5 is the confirm-code LiveData. It has no helper method, so its bit 0x20
                // is set inline.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                // Returning false for any other field id tells the framework that nothing here
                // changed, so no rebind is requested.
                return false;
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    public final boolean onChangeViewModelChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for the getUserName() LiveData, which is shown in emailInput.
     */
    public final boolean onChangeViewModelAccountId(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for the getMobileNumber() LiveData, which is shown in passwordInput.
     */
    public final boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for getLoading(), which drives the visibility of the loading view.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 for isRadioChecked(), which enables or disables codeInput.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner to the included binding, so its LiveData observers share this
        // dialog's lifecycle.
        mboundView8.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 is the id of the viewModel variable
        if (25 == variableId) {
            setViewModel((com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel) variable);
        }
        else {
            // Any other variable id is reported as not set, so the caller can see that it does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new model refreshes every view
            // and reregisters every LiveData, but it does not reattach the listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        // Only schedules executeBindings; the views change when that pass runs, not inside this
        // call.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordClickListener viewModelBackListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedRadioId = null;
        boolean viewModelLoading = false;
        java.lang.Boolean viewModelLoadingJavaLangObjectNull = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelLoading1 = null;
        java.lang.String viewModelAccountIdGetValue = null;
        ForgetPasswordClickListener viewModelConfirmListener = null;
        java.lang.String viewModelQuestionGetValue = null;
        int viewModelSelectedRadioIdGetValue = 0;
        int viewModelMaxLength = 0;
        java.lang.Integer viewModelSelectedRadioIdGetValueViewModelOptionJavaLangIntegerNull = null;
        boolean viewModelEnabledGetValue = false;
        java.lang.Boolean viewModelEnabledGetValueViewModelEnabledJavaLangBooleanNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuestion = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        com.gallatia.mobile.ui.login_fido.fragment.ForgetPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountId = null;

        // 0xff covers bits 0x1 to 0x80. For example, a confirm-code change alone gives 0x20, which
        // matches 0xe0 but not 0xc0, 0xc1, 0xc2, 0xc4, 0xc8 or 0xd0, so only the confirm code is
        // read again and only codeInput's text is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // The listeners and maxLength are plain getters, not LiveData, so they are read again
            // only on a new model or a full pass.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        viewModelBackListener = viewModel.getBackListener();
                        viewModelMaxLength = viewModel.getMaxLength();
                        viewModelConfirmListener = viewModel.getConfirmListener();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        viewModelSelectedRadioId = viewModel.getSelectedRadioId();
                    }
                    // Observes this LiveData under local id 0, so its later changes arrive in
                    // onFieldChange as case 0.
                    updateLiveDataRegistration(0, viewModelSelectedRadioId);


                    if (viewModelSelectedRadioId != null) {
                        viewModelSelectedRadioIdGetValueViewModelOptionJavaLangIntegerNull = viewModelSelectedRadioId.getValue();
                    }


                    // null unboxes to 0
                    viewModelSelectedRadioIdGetValue = ViewDataBinding.safeUnbox(viewModelSelectedRadioIdGetValueViewModelOptionJavaLangIntegerNull);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelAccountId = viewModel.getUserName();
                    }
                    // Local id 1 maps to bit 0x2; the same pattern repeats below for ids 2 to 5.
                    updateLiveDataRegistration(1, viewModelAccountId);


                    if (viewModelAccountId != null) {
                        viewModelAccountIdGetValue = viewModelAccountId.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelEmail = viewModel.getMobileNumber();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading1 = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoading1);


                    if (viewModelLoading1 != null) {
                        viewModelLoadingJavaLangObjectNull = viewModelLoading1.getValue();
                    }


                    // A null or missing loading value unboxes to false, which hides the loading
                    // view.
                    viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.isRadioChecked();
                    }
                    updateLiveDataRegistration(4, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        viewModelEnabledGetValueViewModelEnabledJavaLangBooleanNull = viewModelEnabled.getValue();
                    }


                    // A null value unboxes to false, which disables codeInput.
                    viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValueViewModelEnabledJavaLangBooleanNull);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        viewModelQuestion = viewModel.getConfirmCode();
                    }
                    updateLiveDataRegistration(5, viewModelQuestion);


                    if (viewModelQuestion != null) {
                        viewModelQuestionGetValue = viewModelQuestion.getValue();
                    }
            }
        }
        // The click listeners and the length filter are set only when the model changes or on a
        // full pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.negativeButton, viewModelBackListener);
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.positiveButton, viewModelConfirmListener);
            // apply the max length, reusing an existing LengthFilter when there is one
            InputFilter[] filters = this.emailInput.getFilters();
            // With no filters yet, the array holds only the length filter.
            if (filters == null) {
                filters = new InputFilter[] {new InputFilter.LengthFilter(viewModelMaxLength)};
            } else {
                int lengthFilterIndex = -1;
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof InputFilter.LengthFilter) {
                        lengthFilterIndex = i;
                        break;
                    }
                }
                // An existing LengthFilter is replaced in place only when its maximum differs; the
                // other filters keep their order.
                if (lengthFilterIndex >= 0) {
                    if (((InputFilter.LengthFilter) filters[lengthFilterIndex]).getMax() != viewModelMaxLength) {
                        filters[lengthFilterIndex] = new InputFilter.LengthFilter(viewModelMaxLength);
                    }
                } else {
                    // Without a LengthFilter, the new one is added after all the existing filters.
                    InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
                    extendedFilters[filters.length] = new InputFilter.LengthFilter(viewModelMaxLength);
                    filters = extendedFilters;
                }
            }
            this.emailInput.setFilters(filters);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelAccountIdGetValue);
        }
        // Only a full pass attaches the watchers and the radio listener, so a call to setViewModel
        // alone does not add them again.
        if ((dirtyFlags & 0x80L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, accountIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, questionandroidTextAttrChanged);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.optionGroup, null, optionandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.codeInput.setEnabled(viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelQuestionGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.gallatia.mobile.utils.binding.BindingAdapters.setVisible(this.mboundView8.getRoot(), viewModelLoading);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Calls check() only when the id differs, so a value that came from the group's own
            // listener is not pushed back into it. A null value unboxes to 0, while
            // getCheckedRadioButtonId() returns -1 when nothing is checked, so in that case
            // check(0) is called.
            if (viewModelSelectedRadioIdGetValue != this.optionGroup.getCheckedRadioButtonId()) {
                this.optionGroup.check(viewModelSelectedRadioIdGetValue);
            }
        }
        // Runs the included loading binding last, after its visibility has been set above.
        executeBindingsOn(this.mboundView8);
    }

}
