/*
 * Handles three kinds of results for CashDepositActivity: a camera capture, picked content and a
 * permission answer. A successful capture hands processing to processCapturedImage on an IO
 * coroutine. A picked file is checked for image type and size, copied to a temporary file and
 * added to the view model as an attachment. A granted permission launches the camera.
 */
package com.gallatia.mobile.ui.cashdeposit

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.documentfile.provider.DocumentFile
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.utils.ImageUtils
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CashDepositResultCallback (private val activity: CashDepositActivity, private val kind: Int) :
    ActivityResultCallback<Any> {
    override fun onActivityResult(o: Any) {
        when (kind) {
            0 -> {
                val result = o as ActivityResult
                
                Timber.d("ACTION_IMAGE_CAPTURE result $result")
                if (result.resultCode == Activity.RESULT_OK) {
                    // Image processing runs on the IO dispatcher, off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        activity.processCapturedImage()
                    }
                }
            }
            1 -> {
                val result = o as ActivityResult
                
                Timber.d("ACTION_GET_CONTENT result $result")
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.let {
                        // A result without a data Uri leaves the let block without showing any
                        // message.
                        val uri = result.data?.data ?: return@let
                        val file = DocumentFile.fromSingleUri(it, uri)!!
                        val fileSize = file.length()
                        // The type check comes first, so a file in the wrong format shows only the
                        // format error even when it is also too large.
                        val finalFile: DocumentFile? = when {
                            file.type !in ImageUtils.mimeTypes -> {
                                Toast.makeText(it, R.string.deposit_file_format_error, Toast.LENGTH_LONG).show()
                                null
                            }
                            // The limit is totalCount megabytes. With totalCount 5, a file over
                            // 5,242,880 bytes is rejected and the message shows 5.
                            fileSize > 1024 * 1024 * it.viewModel.totalCount -> {
                                val errorMessage = it.getString(R.string.deposit_upload_size_limit_error, it.viewModel.totalCount.toString())
                                Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show()
                                null
                            }
                            else -> file
                        }
                        finalFile?.let {
                            try {
                                // The display name is URL-encoded before it is used as the temp
                                // file name. Any exception from copying or adding is shown as a
                                // short toast.
                                val path = ImageUtils.copyUriToTempFile(activity, URLEncoder.encode(it.name, "utf-8"),  it.uri)
                                activity.viewModel.addAttachment(path)
                            } catch (e: Exception) {
                                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            else -> {
                val granted = o as Boolean
                
                if (granted) {
                    activity.launchCamera()
                }
            }
        }
    }
}
