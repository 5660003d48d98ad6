/*
 * Keeps the main screen's title area in step with the view model's title LiveData. setViewModel
 * sets bit 0x2, a change on the observed LiveData sets bit 0x1 through onFieldChange, and
 * invalidateAll sets bit 0x4. On the scheduled executeBindings, any of these bits makes it re-read
 * the LiveData, re-register the observer in slot 0, and push visibility and text into the image
 * view and the two text views. The mask is read and cleared under the instance lock.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.MainActivityViewModel;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityRevampMainBindingImpl extends ActivityRevampMainBinding {

    /**
     * Only slots 4 to 6 are listed here. The constructor clears the tags of the views in slots 1
     * to 3 after mapping.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
        sViewsWithIds.put(R.id.bottomNavigationView, 6);
    }

    /**
     * Starts all-ones. The constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ActivityRevampMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 3 are the bound views, and 4 to 6 are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityRevampMainBindingImpl(DataBindingComponent bindingComponent, View root,
            Object bindings[]) {
        super(bindingComponent, root
                , (BottomNavigationView) bindings[6]
                , (Toolbar) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the three bound views once they have been captured.
        this.imageView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone still passes the 0x7 test in executeBindings, so a full invalidation
            // recomputes every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of the viewModel variable
        if (25 == variableId) {
            // A value of the wrong type fails at this cast with a ClassCastException.
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model. Its LiveData replaces the old one at the next pass.
            mDirtyFlags |= 0x2L;
        }
        // 25 is the same id that setVariable accepts. Property listeners on this binding are told
        // the model changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title LiveData registered in executeBindings. Other slots return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleData((MutableLiveData<MainActivityViewModel.TitleCombineData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleData(MutableLiveData<MainActivityViewModel.TitleCombineData> ViewModelTitleData, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as field id 0. It sets 0x1 and returns true to ask for a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and then zeroed inside the lock. A change that lands during the
            // pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<MainActivityViewModel.TitleCombineData> viewModelTitleData = null;
        MainActivityViewModel.TitleCombineData viewModelTitleDataGetValue = null;
        MainActivityViewModel viewModel = this.mViewModel;
        boolean viewModelTitleDataIsShowImageView = false;
        CharSequence viewModelTitleDataTitleText = null;
        boolean viewModelTitleDataIsShowToolbarRightText = false;
        CharSequence viewModelTitleDataRightText = null;
        boolean viewModelTitleDataIsShowTitleTextView = false;

        // Example: after a LiveData update only 0x1 is set, and 0x1 & 0x7 = 1, so the values are
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // With a null model the LiveData stays null.
                    viewModelTitleData = viewModel.getTitleData();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the LiveData
                // is null.
                updateLiveDataRegistration(0, viewModelTitleData);

                if (viewModelTitleData != null) {
                    // getValue returns null until a value has been set.
                    viewModelTitleDataGetValue = viewModelTitleData.getValue();
                }

                // With no value, the flags stay false and the texts stay null. The image flag
                // below then becomes true, so only the image view is shown.
                if (viewModelTitleDataGetValue != null) {
                    viewModelTitleDataRightText = viewModelTitleDataGetValue.getRightText();
                    viewModelTitleDataIsShowToolbarRightText = viewModelTitleDataGetValue.isShowToolbarRightText();
                    viewModelTitleDataIsShowTitleTextView = viewModelTitleDataGetValue.isShowTitleTextView();
                    viewModelTitleDataTitleText = viewModelTitleDataGetValue.getTitleText();
                }

                // the image view is shown only while the title text view is hidden
                viewModelTitleDataIsShowImageView = !viewModelTitleDataIsShowTitleTextView;
        }
        // View writes use the same mask, so views change only in a pass that recomputed the
        // values.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibleOrGone(this.imageView, viewModelTitleDataIsShowImageView);
            // tvTitle takes the right-text flag and text. tvSubtitle takes the title flag and
            // text.
            BindingAdapters.setVisibleOrGone(this.tvTitle, viewModelTitleDataIsShowToolbarRightText);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleDataRightText);
            BindingAdapters.setVisibleOrGone(this.tvSubtitle, viewModelTitleDataIsShowTitleTextView);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelTitleDataTitleText);
        }
    }

}
