/*
 * Backs a screen that registers a bank account for cash withdrawals. It loads the registration
 * status from the API, shows its fields to the view as LiveData, and submits a new account with up
 * to three attached files. Each value set on loadTrigger starts a new status request through
 * switchMap, and that response feeds isLoading, resourceData and every field derived from it.
 * submitBank reads the form state (selectedBank, accountNumber, attachedFiles) and posts it. On
 * success it clears the form and sets loadTrigger so the status reloads, and the outcome reaches
 * the view as an Event on statusMessage.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.request.AddBankAccountRequest
import com.gallatia.mobile.data.model.response.CashBankAccountRegStatusInfo
import com.gallatia.mobile.data.model.response.ErrorInfo
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.ui.cashdeposit.data.FileItem
import com.gallatia.mobile.ui.cashwithdraw.data.RegisterNewBankHistoryItem
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.ImageUtils
import com.gallatia.mobile.utils.SystemUtils
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import javax.inject.Inject

@HiltViewModel
class RegisterNewBankViewModel @Inject constructor(
    val resources: Resources,
    private val restApi: RestApiService,
    val userRepo: UserRepository
) : ViewModel() {

  // Emitting a value here reloads the registration status
  private val loadTrigger = MutableLiveData(true)
  /**
   * No sources are added; submitBank writes dialog messages here directly, and navigation exposes
   * the same object as read-only LiveData.
   */
  val statusMessage = MediatorLiveData<Event<Navigator>>()
  val navigation: LiveData<Event<Navigator>> = statusMessage
  /**
   * Starts at 3 and is replaced with uploadFileMaxSizeInMB each time a status response is
   * processed.
   */
  var bankLimit = 3

  /**
   * switchMap drops the previous request's LiveData whenever loadTrigger emits, so only the newest
   * status request reaches observers.
   */
  private val responseData: LiveData<Resource<CashBankAccountRegStatusInfo>> =
      loadTrigger.switchMap {
        object : NetworkOnlyResource<CashBankAccountRegStatusInfo,
            CashBankAccountRegStatusInfo.Wrapper>() {
          /**
           * Token and profile id are read when the call is created, so a reload uses whatever the
           * repository holds at that moment.
           */
          override fun createCall() = restApi.getCashBankAccountStatus(
              userRepo.bearerToken, userRepo.profileId,
              Statistics.ApiKey.api_get_register_bank_acoount)

          override fun processResponse(
              response: ApiSuccessResponse<CashBankAccountRegStatusInfo.Wrapper>)
              : CashBankAccountRegStatusInfo {
            val info = response.body.info
            // Side effect: processing the response also updates bankLimit outside the LiveData
            // chain.
            bankLimit = info.uploadFileMaxSizeInMB
            return info
          }
        }.resultLiveData
      }

  val isLoading = MediatorLiveData<Boolean>().apply {
    // True only while the status request is LOADING; submitBank also writes this value directly
    // around its own call.
    addSource(responseData) { value = it.status == Status.LOADING }
  }

  internal val resourceData = responseData.map { it.data }

  /**
   * Treats both "Y" and a missing value as enabled, so before any data arrives this yields true;
   * "N" yields false.
   */
  val featureEnabled = resourceData.map { it?.featureEnabled == "Y" || it?.featureEnabled == null }
  val featureNotice = resourceData.map { it?.featureNotice }
  val textAddNewBankExample = resourceData.map { it?.addNewBankExample }
  val textAddNewBankNotice = resourceData.map { it?.addNewBankNotice }
  /**
   * Falls back to an empty string so the view never gets null here.
   */
  val textImportantNotice = resourceData.map { it?.importantNotice ?: ""}
  val userName = userRepo.userName
  /** The account id the biometric reconfirmation is made for. */
  val userId get() = userRepo.userName

  val accountName = resourceData.map { it?.registrationBankAccountName }
  val historyItemList = resourceData.map { info ->
    val recentRequest = info?.recentBankRegistrationRequest
    // A null or empty list becomes a single NoItem entry, so the history list shows a placeholder
    // instead of nothing.
    if (recentRequest?.isNotEmpty() == true)
      recentRequest.map {
        RegisterNewBankHistoryItem.Item(
            status = resources.getString(R.string.bank_status, it.status),
            registerDate = resources.getString(R.string.bank_reg_date, it.regTime),
            bankName = resources.getString(R.string.bank_reg_name, it.bankName),
            accountID = resources.getString(R.string.bank_reg_account, it.accNo)
        )
      }
    else listOf(RegisterNewBankHistoryItem.NoItem)
  }

  val banks = resourceData.map { it?.allowBank }
  val selectedBank = MediatorLiveData<CashBankAccountRegStatusInfo.AllowBank?>().apply {
    // Each new bank list resets the selection to its first entry, or to null if the list is empty
    // or missing.
    addSource(banks) { value = it?.firstOrNull() }
  }
  val accountNumber = MutableLiveData("")
  val attachedFiles = MutableLiveData<List<FileItem>>(emptyList())

  fun submitBank(password: String, isUseBiometric: Boolean) {
    val files = attachedFiles.value ?: emptyList()
    val accountNo = accountNumber.value ?: ""
    val bankCode = selectedBank.value?.bankCode ?: ""
    // No credentials are sent when biometric authentication is used
    val pwdText = if (isUseBiometric) "" else SystemUtils.encodeBase64("${userName}:${password}")
    // Files fill three fixed slots by index; an empty slot sends empty strings, and files after
    // the third are not sent.
    val attachment1Format = files.getOrNull(0)?.path?.let { ImageUtils.getFileExtension(it) } ?: ""
    val attachment1Text = files.getOrNull(0)?.path?.let { ImageUtils.encodeFileBase64(it) } ?: ""
    val attachment2Format = files.getOrNull(1)?.path?.let { ImageUtils.getFileExtension(it) } ?: ""
    val attachment2Text = files.getOrNull(1)?.path?.let { ImageUtils.encodeFileBase64(it) } ?: ""
    val attachment3Format = files.getOrNull(2)?.path?.let { ImageUtils.getFileExtension(it) } ?: ""
    val attachment3Text = files.getOrNull(2)?.path?.let { ImageUtils.encodeFileBase64(it) } ?: ""

    val request = AddBankAccountRequest(
        bankCode = bankCode,
        accNo = accountNo,
        password = pwdText,
        base64File = attachment1Text,
        fileExtension = attachment1Format,
        base64File2 = attachment2Text,
        fileExtension2 = attachment2Format,
        base64File3 = attachment3Text,
        fileExtension3 = attachment3Format
    )
    // isLoading is set true before the call and reset in finally, so every success or handled
    // failure clears the spinner.
    viewModelScope.launch {
      isLoading.value = true
      try {
        val response =
            restApi.addCashBankAccount(userRepo.bearerToken, userRepo.profileId, request,
                Statistics.ApiKey.api_register_bank_acoount)
        // Order on success: clear the form, trigger a status reload, then show the server's status
        // text.
        resetForm()
        loadTrigger.value = true
        statusMessage.value = Event(Navigator.ShowDialog(response.result.status))
      } catch (e: HttpException) {
        // Reads the error body as ErrorInfo; if parsing throws, error becomes null and the generic
        // "error" dialog is shown.
        val error = e.response()?.errorBody()?.charStream().let {
          try {
            Gson().fromJson(it, ErrorInfo::class.java)
          } catch (e: Throwable) {
            null
          }
        }
        // A "ForceLogout" error logs the user out, using the server's details or "auth error" as
        // the message.
        if (error?.errorInfo == "ForceLogout") {
          userRepo.logout(true, message = error.errorDetails ?: "auth error")
        } else {
          statusMessage.value = Event(Navigator.ShowDialog(error?.errorDetails ?: "error"))
        }
      } catch (e: IOException) {
        // Network or IO failures show the generic "error" dialog.
        statusMessage.value = Event(Navigator.ShowDialog("error"))
      } finally {
        isLoading.value = false
      }
    }
  }

  private fun resetForm() {
    selectedBank.value = banks.value?.firstOrNull()
    accountNumber.value = ""
    attachedFiles.value = emptyList()
  }

  fun addFile(file: File) {
    // The display name is URL-encoded ("my file.jpg" becomes "my+file.jpg"), while the raw path is
    // kept for reading the file.
    val fileName = URLEncoder.encode(file.name, "utf-8")
    // Appends to a copy, so observers receive a new list instance.
    attachedFiles.value = attachedFiles.value?.run {
      toMutableList().apply {
        add(FileItem(fileName, file.path))
      }
    } ?: listOf()
  }

  /** Drops the attachment whose local copy is at [path]. */
  fun removeAttachment(path: String) {
    // Removes every entry with that path, including duplicates.
    attachedFiles.value = attachedFiles.value.orEmpty().filter { it.path != path }
  }

  val retryAction = CashWithdrawClickHandler(1, this)

  /**
   * ShowDialog carries the text that submitBank shows for each outcome.
   */
  sealed class Navigator {
    object ShowPasswordDialog : Navigator()
    object ShowBioAuth : Navigator()
    class ShowDialog(val msg: String) : Navigator()
  }
}
