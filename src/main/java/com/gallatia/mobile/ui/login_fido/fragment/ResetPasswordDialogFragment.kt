/*
 * Shows a dialog that sends a password change for a recovered account and shows the request's
 * progress on its confirm button. The confirm button passes its clicks to
 * FidoCloseOrResetClickListener along with this fragment. changePassword builds a
 * ChangePasswordResource and feeds its result LiveData into passwordResult through
 * ResetPasswordResultHandler. That handler turns each Resource into a loading flag, which disables
 * the button while loading is true. On success it closes the dialog and posts ToResetSuccess to
 * the parent FidoLoginViewModel if one is found; on error it shows a toast.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.request.PasswordRecoveryChangePasswordRequest
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.databinding.DialogResetPasswordBinding
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.SystemUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResetPasswordDialogFragment : Hilt_ResetPasswordDialogFragment() {

  // parent view model
  val parentVM: FidoLoginViewModel? by lazy {
    // Null outside a NavHostFragment, when it has no fragments (index 0 throws) or the first one is not
    // FidoLoginFragment.
    try {
      val fragment = requireParentFragment().childFragmentManager.fragments[0]
      if (fragment is FidoLoginFragment) {
        fragment.viewModel
      } else null
    } catch (e: Exception) {
      null
    }
  }

  @Inject
  lateinit var restApiService: RestApiService

  // fragment view binding
  lateinit var binding: DialogResetPasswordBinding

  // loading state of the change password request
  internal val passwordResult = MediatorLiveData<Boolean>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogResetPasswordBinding.inflate(inflater, container, false)

    // observe change password loading state
    passwordResult.observe(viewLifecycleOwner) { handleRecoveryResponse(it) }

    // button event handlers: the new password must match its confirmation before it is sent
    binding.btnConfirm.setOnClickListener(FidoCloseOrResetClickListener(1, this))

    return binding.root
  }

  internal inner class ChangePasswordResource(
    private val newPassword: String
  ) : NetworkOnlyResource<String, String>() {

    override fun processResponse(response: ApiSuccessResponse<String>): String {
      return response.body
    }

    override fun createCall(): LiveData<ApiResponse<String>> {
      // When the arguments hold no "_OTP_SESSION_TOKEN_" string, an empty header is sent instead
      // of a bare "Bearer ". For example, the token "abc" becomes "Bearer abc".
      var sessionToken = arguments?.getString("_OTP_SESSION_TOKEN_")
      sessionToken = if (sessionToken != null) "Bearer $sessionToken" else ""
      // The new password is Base64-encoded by SystemUtils before it goes into the request body,
      // and the call is sent for the default profile id of appSettingRepository.
      return restApiService.changePasswordRecovery(
        sessionToken,
        appSettingRepository.defaultProfileId,
        PasswordRecoveryChangePasswordRequest(
          SystemUtils.encodeBase64(newPassword)
        ),
        Statistics.ApiKey.api_password_recovery_change_password
      )
    }
  }

  internal inner class ResetPasswordResultHandler(
    private val data: LiveData<Resource<String>>
  ) : Observer<Resource<String>> {

    override fun onChanged(resource: Resource<String>) {
      val isLoading = resource.status == Status.LOADING
      passwordResult.value = isLoading

      if (!isLoading) {
        // Once a status other than LOADING arrives, the source is detached, so later emissions
        // from this resource no longer reach the handler. While the status is LOADING, the source
        // stays attached.
        passwordResult.removeSource(data)
      }

      when (resource.status) {
        Status.SUCCESS -> {
          // The dialog is popped before the navigator event is posted. Because parentVM is lazy,
          // the parent lookup runs on its first use, which is here. If the lookup returns null, no
          // event is posted.
          findNavController().popBackStack()
          parentVM?.navigatorEvents?.value = Event(FidoLoginViewModel.Navigator.ToResetSuccess)
        }
        Status.ERROR -> Toast.makeText(
          context,
          resource.message ?: "Unknown Error",
          Toast.LENGTH_SHORT
        ).show()
        else -> {
        }
      }
    }
  }

  /**
   * Change password
   *
   * @param newPassword the new password to be set
   */
  private fun changePassword(newPassword: String) {
    val data = ChangePasswordResource(newPassword).resultLiveData
    // Each call attaches a fresh source to passwordResult. The button stays disabled from the
    // first LOADING status until a final status arrives.
    passwordResult.addSource(data, ResetPasswordResultHandler(data))
  }

  /**
   * Handle the loading state of the change password request
   *
   * @param isLoading whether the request is in progress
   */
  private fun handleRecoveryResponse(isLoading: Boolean) {
    binding.btnConfirm.isEnabled = !isLoading
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

}
