/*
 * Keeps the SMS-verify dialog in step with SmsVerifyDialogViewModel in both directions.
 * setViewModel() and the three observed LiveData values (errorMessage, otpInput, loadingStatus)
 * set dirty bits, and requestRebind() schedules executeBindings(). That pass reads only the parts
 * whose bits are set, pushes them into the views and re-registers the LiveData under local fields
 * 0 to 2. Changes to those LiveData come back through onFieldChange(), and typing in the code
 * field flows back into otpInput through codeInverseListener. The included loading-state binding
 * is contained, invalidated, executed and given the lifecycle owner along with this one.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyClickListener;
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

/**
 * Dirty bits are 0x1 errorMessage, 0x2 otpInput, 0x4 loadingStatus, 0x8 viewModel and 0x10 full
 * rebind. Each mask in executeBindings() is one source bit plus 0x8 and 0x10; for example 0x1a = 0x2 | 0x8 |
 * 0x10.
 */
public class DialogSmsVerifyBindingImpl extends DialogSmsVerifyBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Slot 9 holds the included view_loading_state binding, whose view sits inside the
        // ConstraintLayout in slot 1; slot 0 is the root card.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]{"view_loading_state"}, new int[]{9}, new int[]{R.layout.view_loading_state});
    }

    /**
     * Writes user typing back: it reads the field's current text and stores it in
     * viewModel.otpInput, doing nothing when the view model or its LiveData is null. It is
     * attached to codeInput only on a full rebind (bit 0x10). It looks up the view model each time
     * it fires, so a later setViewModel() needs no reattach.
     */
    public final InverseBindingListener codeInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String callbackArg = TextViewBindingAdapter.getTextString(DialogSmsVerifyBindingImpl.this.codeInput);
            final SmsVerifyDialogViewModel viewModel = DialogSmsVerifyBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> otpInput = viewModel.getOtpInput();
                if (otpInput != null) {
                    otpInput.setValue(callbackArg);
                }
            }
        }
    };

    public final ViewLoadingStateBinding loadingState;
    public long dirtyFlags = -1;

    public DialogSmsVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id index, mapBindings fills the ten slots from the layout's binding tags and
        // from the include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, null));
    }

    private DialogSmsVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 6 primary, 5 secondary, 4 code input, 3 description,
        // 8 error, 7 resend and 2 subtitle.
        super(bindingComponent, root, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5],
                (AppCompatEditText) bindings[4], (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[2]);
        // The binding tags were only needed by mapBindings; clearing them frees each view's tag
        // once the view is held in a field.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.codeInput.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Read from slot 9 after super() because this field is declared in this subclass.
        this.loadingState = (ViewLoadingStateBinding) bindings[9];
        if (this.loadingState != null) {
            setContainedBinding(this.loadingState);
        }
        this.descriptionView.setTag(null);
        this.errorView.setTag(null);
        this.resendView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void setViewModel(SmsVerifyDialogViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // 0x8 makes every view-model-derived block in executeBindings() run on the next pass.
            dirtyFlags |= 0x8L;
        }
        // 25 is the same id that setVariable() routes to setViewModel.
        notifyPropertyChanged(25);
        requestRebind();
    }

    /**
     * Called for field 0 (errorMessage). The argument is the property id, and only 0 sets bit 0x1
     * and returns true so that a rebind follows.
     */
    public final boolean onChangeHintData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same handling for field 1 (otpInput), setting bit 0x2.
     */
    public final boolean onChangeCodeData(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every read below goes through this local copy. A null view model leaves all values at
        // their null or false defaults, which are then written into the views.
        final SmsVerifyDialogViewModel viewModel_viewModel = viewModel;
        SmsVerifyClickListener viewModel_resendListener = null;
        SmsVerifyClickListener viewModel_confirmListener = null;
        String viewModel_title = null;
        String errorData = null;
        String codeDataGet = null;
        SmsVerifyClickListener viewModel_cancelListener = null;
        boolean isZero = false;
        String viewModel_message = null;
        LiveData<String> codeData = null;
        LiveData<Boolean> loadingStatus = null;
        Boolean loadingStatusGetTemp = null;
        LiveData<String> hintData = null;
        boolean errorDataGetIsEmpty = false;

        // 0x1f is the union of all five bits, so this block runs whenever anything is dirty.
        if ((0x1fL & dirtyFlags) != 0) {
            // Listeners and plain texts are read only when the view model changed or on a full
            // rebind. When only a LiveData bit is set they stay null, but the block that applies
            // them is skipped as well, so the views keep their earlier values.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel_viewModel != null) {
                    // read viewModel.resendListener
                    viewModel_resendListener = viewModel_viewModel.getResendListener();
                    // read viewModel.confirmListener
                    viewModel_confirmListener = viewModel_viewModel.getConfirmListener();
                    // read viewModel.title
                    viewModel_title = viewModel_viewModel.getTitle();
                    // read viewModel.cancelListener
                    viewModel_cancelListener = viewModel_viewModel.getCancelListener();
                    // read viewModel.message
                    viewModel_message = viewModel_viewModel.getMessage();
                }
            }
            // Runs for errorMessage changes (0x1) as well as 0x18. The flag is true unless the
            // text is empty: "" gives false, "Wrong code" gives true, and a null value also gives
            // true.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel_viewModel != null) {
                    // read viewModel.errorMessage
                    hintData = viewModel_viewModel.getErrorMessage();
                }
                // Index 0 pairs with case 0 in onFieldChange(), so an errorMessage change sets 0x1. In the
                // same way, otpInput uses 1 (0x2) and loadingStatus uses 2 (0x4).
                updateLiveDataRegistration(0, hintData);

                if (hintData != null) {
                    // read viewModel.errorMessage.getValue()
                    errorData = hintData.getValue();
                }

                // the error text is shown only when it is not empty
                errorDataGetIsEmpty = !(errorData != null ? errorData.isEmpty() : false);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel_viewModel != null) {
                    // read viewModel.otpInput
                    codeData = viewModel_viewModel.getOtpInput();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, and passing null drops the observation.
                updateLiveDataRegistration(1, codeData);

                if (codeData != null) {
                    // read viewModel.otpInput.getValue()
                    codeDataGet = codeData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel_viewModel != null) {
                    // read viewModel.loadingStatus
                    loadingStatus = viewModel_viewModel.getLoadingStatus();
                }
                updateLiveDataRegistration(2, loadingStatus);

                if (loadingStatus != null) {
                    // read viewModel.loadingStatus.getValue()
                    loadingStatusGetTemp = loadingStatus.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing loadingStatus value
                // yields false.
                isZero = ViewDataBinding.safeUnbox(loadingStatusGetTemp);
            }
        }
        // The listeners and texts are applied under the same 0x18 mask used to read them, so null
        // placeholders from other passes never reach the views.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.primaryButton, viewModel_resendListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.secondaryButton, viewModel_confirmListener);
            TextViewBindingAdapter.setText(this.descriptionView, viewModel_message);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.resendView, viewModel_cancelListener);
            TextViewBindingAdapter.setText(this.subtitleView, viewModel_title);
        }
        // TextViewBindingAdapter.setText skips the call when the text is unchanged, so echoing the
        // user's typing back from otpInput does not reset the field.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeDataGet);
        }
        // Only a full rebind attaches the watcher, so it is set once per invalidateAll() rather
        // than on every pass.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInverseListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The loading view's root follows the unboxed loadingStatus read above.
            BindingAdapters.setVisibleOrGone(this.loadingState.getRoot(), isZero);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Text and visibility both come from errorData and are applied together under the 0x19
            // mask.
            TextViewBindingAdapter.setText(this.errorView, errorData);
            BindingAdapters.setVisibleOrInvisible(this.errorView, errorDataGetIsEmpty);
        }
        // The included binding runs its own pass after this one, every time executeBindings() runs.
        executeBindingsOn(loadingState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also makes this binding report pending work.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Drops any partial bits and sets only 0x10, which every mask in executeBindings() includes.
            dirtyFlags = 0x10;
        }
        // Invalidating the included binding as well keeps both on a full pass.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int i) {
        // localFieldId is the index given to updateLiveDataRegistration(), and i is the property
        // id; only i == 0 counts for each field.
        switch (localFieldId) {
            case 0:
                return onChangeHintData(i);
            case 1:
                return onChangeCodeData(i);
            case 2:
                switch (i) {
                    case 0:
                        synchronized (this) {
                            // A loadingStatus change sets 0x4, which the 0x1c blocks pick up.
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData bindings observe through the lifecycle owner, so the included binding is given
        // the same owner to keep its own observations live.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 25 is known; other ids return false so the caller can tell the variable was not
        // set here.
        boolean variableSet = true;
        switch (variableId) {
            case 25:
                setViewModel((SmsVerifyDialogViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
