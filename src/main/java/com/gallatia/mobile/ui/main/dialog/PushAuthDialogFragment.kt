/*
 * Shows a push-authentication dialog that can't be dismissed by the user directly. It binds its
 * layout to PushAuthDialogViewModel and closes or opens follow-up dialogs in response to the view
 * model's navigator events. Tapping cancel first asks for confirmation in a nested yes/no dialog.
 * Cancel and Success events close the dialog. Errors appear in a nested dialog with a single
 * confirm button. Clicks in both nested dialogs go to PushAuthButtonListener.
 */
package com.gallatia.mobile.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogPushAuthBinding
import com.gallatia.mobile.utils.DialogUtils.show
import com.gallatia.mobile.utils.DialogUtils.showConfirmCancel
import com.gallatia.mobile.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PushAuthDialogFragment : Hilt_PushAuthDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    val viewModel by viewModels<PushAuthDialogViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPushAuthBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, data binding would not observe the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        // Back presses and outside taps are ignored, so only navigator events close the dialog.
        isCancelable = false
        // The observer is tied to the view's lifecycle and is removed when the view is destroyed.
        viewModel.navigator.observe(viewLifecycleOwner, EventObserver {
            when {
                (it is PushAuthDialogViewModel.Navigator.CancelClicked) -> {
                    // Nested dialogs go through the child fragment manager. The listener receives
                    // 0 here and 1 for the error dialog, so the two dialogs hand it different
                    // values.
                    childFragmentManager.showConfirmCancel(
                        message = viewModel.rejectTitle.toString(),
                        lang = viewModel.lang,
                        buttonPositive = R.string.common_yes,
                        buttonNegative = R.string.common_no,
                        onButtonClick = PushAuthButtonListener(this, 0)
                    )
                }

                (it is PushAuthDialogViewModel.Navigator.Cancel) ||
                        (it is PushAuthDialogViewModel.Navigator.Success) -> {
                    // Cancel and success both just close the dialog.
                    dismiss()
                }

                (it is PushAuthDialogViewModel.Navigator.ShowErrorDialog) -> {
                    childFragmentManager.show(
                        viewModel.systemMessageTitle.toString(),
                        it.msg,
                        lang = viewModel.lang,
                        buttonPositive = R.string.common_confirm,
                        onButtonClick = PushAuthButtonListener(this, 1)
                    )
                }
            }
        })
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
