/*
 * Handles activity results for the register-new-bank fragment, with the action code deciding how
 * the untyped result is cast. Code 1 takes a photo when a Boolean result is true, code 0 validates
 * a picked document's type and size and copies it to a temp file, and other codes compress the
 * captured photo off the main thread; accepted files reach viewModel.addFile.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import kotlinx.coroutines.withContext
import android.app.Activity
import android.content.Context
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

class RegisterNewBankResultCallback(private val fragment: RegisterNewBankFragment, private val action: Int) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (action) {
            1 -> {
                // A bare cast, so a result of another type throws ClassCastException here rather
                // than being ignored.
                result as Boolean
                if (result) {
                    fragment.takePhoto()
                }
            }
            0 -> with(fragment) {
                result as ActivityResult
                Timber.d("ACTION_GET_CONTENT result $result")

                // Cancelled picks, or a fragment without a context, are dropped without any
                // message.
                if ((context != null) && (result.resultCode == Activity.RESULT_OK)) {
                    val resultUri = result.data?.data
                    resultUri?.let { uri ->
                        val doc = DocumentFile.fromSingleUri(context as Context, uri)
                        val uriSize = doc!!.length()
                        val uriType = doc.type
                        // bankLimit is in megabytes: a limit of 5 allows 5 * 1024 * 1024 =
                        // 5,242,880 bytes, and a file of exactly that size passes.
                        val isValidSize = uriSize <= (viewModel.bankLimit * 1024 * 1024) // MB -> bytes
                        val validFormat = ImageUtils.mimeTypes.contains(uriType)

                        // Format is checked before size, so a file failing both shows only the
                        // format error; either failure yields null.
                        val fileToSave = when {
                            !validFormat -> {
                                Toast.makeText(context, R.string.deposit_file_format_error, Toast.LENGTH_LONG).show()
                                null
                            }
                            !isValidSize -> {
                                val stringArg = arrayOf(viewModel.bankLimit.toString())
                                val message = resources.getString(R.string.deposit_upload_size_limit_error, *stringArg)
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                                null
                            }
                            else -> uri
                        }
                        // takeIf gates the copy on validation; inside apply, name and uri refer to
                        // the DocumentFile.
                        doc.takeIf { fileToSave != null }?.apply {
                            try {
                                // The display name is URL-encoded for use as the temp file name,
                                // so characters such as slashes become percent escapes.
                                val encodedName = URLEncoder.encode(name, "utf-8")
                                val tempFile = ImageUtils.copyUriToTempFile(requireActivity(), encodedName, this.uri)
                                viewModel.addFile(tempFile)
                            } catch (e: Exception) {
                                // Copy failures show a short toast with the exception message
                                // instead of propagating.
                                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            else -> with(fragment) {
                result as ActivityResult
                Timber.d("ACTION_IMAGE_CAPTURE result $result")

                if ((context != null) && (result.resultCode == Activity.RESULT_OK)) {
                    // The captured photo is compressed on the IO dispatcher; addFile sets
                    // LiveData, so it runs back on the main thread.
                    val ctx = requireContext()
                    CoroutineScope(Dispatchers.IO).launch {
                        // A null from compressCaptureFile adds nothing.
                        ImageUtils.compressCaptureFile(ctx, photoFile)?.let { tempFile ->
                            withContext(Dispatchers.Main) { viewModel.addFile(tempFile) }
                        }
                    }
                }
            }
        }
    }
}
