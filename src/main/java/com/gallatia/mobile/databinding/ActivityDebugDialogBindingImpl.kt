/*
 * Binds the debug dialog screen to its DebugDialogActivity. The activity's lines fill the spinner,
 * and two text views get throttled click listeners that route back into onItemClick by callback
 * id. Two dirty bits are used: 0x1 for a new activity and 0x2 for full invalidation.
 * executeBindings reads and clears them, attaches the listeners only on 0x2 and refreshes the
 * spinner on either bit. onItemClick reads the activity at click time, so a click does nothing
 * while no activity is set.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.generated.callback.OnClickListener
import com.gallatia.mobile.ui.debug.DebugDialogActivity
import com.gallatia.mobile.ui.debug.DebugDialogClickListener
import com.gallatia.mobile.ui.login.dialog.CountDownLogoutDialog
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter

class ActivityDebugDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityDebugDialogBinding(bindingComponent, root, bindings[3] as AppCompatSpinner?), OnClickListener.Listener {
    /**
     * The initial -1 is replaced by 0x2 when init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1
    private val tvResetPassword: TextView
    private val tvTest: TextView
    private val mCallback42: OnClickListener
    private val mCallback43: OnClickListener

    init {
        (bindings[0] as LinearLayout).setTag(null)
        tvResetPassword = bindings[1] as TextView
        tvResetPassword.setTag(null)
        tvTest = bindings[2] as TextView
        tvTest.setTag(null)
        spinner.setTag(null)
        setRootTag(root)
        // These ids are the viewId values onItemClick receives: 2 for tvTest and 1 for
        // tvResetPassword.
        mCallback42 = OnClickListener(this, 2)
        mCallback43 = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            null
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    /**
     * No observable fields are registered, so every change is reported as unhandled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setActivity(variable as DebugDialogActivity?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setActivity(activity: DebugDialogActivity?) {
        this.activity = activity
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val debugDialogActivity: DebugDialogActivity? = activity
        // Null when no bit in 0x3 is set or the activity is absent. When 0x3 is set with no
        // activity, the spinner still receives null.
        val lines = if ((dirtyFlags and 0x3L) != 0L && debugDialogActivity != null) debugDialogActivity.lines else null
        if ((dirtyFlags and 0x2L) != 0L) {
            // The listeners do not depend on the activity, so they are attached only on full
            // invalidation (0x2), not when setActivity sets 0x1.
            ViewThrottleBindingAdapter.setThrottledClickListener(tvResetPassword, mCallback43)
            ViewThrottleBindingAdapter.setThrottledClickListener(tvTest, mCallback42)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(spinner, lines)
        }
    }

    override fun onItemClick(viewId: Int) {
        val activity: DebugDialogActivity? = activity
        when (viewId) {
            // tvTest shows a non-cancelable dialog through DialogUtils with "Test" and
            // DebugDialogClickListener(1) as its cancel listener.
            2 -> {
                if (activity != null) {
                    val manager: FragmentManager = activity.getSupportFragmentManager()
                    DialogUtils.show(
                        manager,
                        "Test",
                        cancelable = false,
                        cancelListener = DebugDialogClickListener(1)
                    )
                }
            }
            // tvResetPassword opens a CountDownLogoutDialog carrying the common system message
            // string and DebugDialogClickListener(0), under the tag reset_password_dialog.
            1 -> {
                if (activity != null) {
                    val resetPasswordDialog = CountDownLogoutDialog(
                        activity.getString(R.string.common_system_message),
                        DebugDialogClickListener(0)
                    )
                    resetPasswordDialog.show(activity.getSupportFragmentManager(), "reset_password_dialog")
                }
            }
        }
    }
}
