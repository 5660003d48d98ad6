/*
 * Runs the cash-deposit screen: it binds the layout to CashDepositViewModel, wires four click
 * targets to CashDepositClickListener by action index, and shows attachments and deposit history
 * in two lists whose taps open confirm dialogs. Photos come either from the camera, through a temp
 * file handed to the camera app by FileProvider, or from a file picker. Both results go to
 * CashDepositResultCallback, whose second argument tells it the source. The limit of three
 * attachments is checked before either source opens. Top-level files in the app's pictures
 * directory are deleted each time onCreate runs.
 */
package com.gallatia.mobile.ui.cashdeposit

import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem
import com.gallatia.mobile.ui.cashdeposit.data.FileItem
import kotlinx.coroutines.withContext
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.DispatchObserver
import com.gallatia.mobile.databinding.ActivityCashDepositBinding
import com.gallatia.mobile.ui.cashdeposit.adpter.DepositHistoryItemListAdapter
import com.gallatia.mobile.ui.cashdeposit.adpter.FileItemListAdapter
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.ImageUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.IOException

@AndroidEntryPoint
class CashDepositActivity : Hilt_CashDepositActivity() {

    companion object {
        /**
         * Action index shared by the close button and the attachment-delete confirm; the other
         * indices are plain literals.
         */
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: ActivityCashDepositBinding
    val viewModel by viewModels<CashDepositViewModel>()

    /**
     * Temp file the camera app writes into; launchCamera sets it before the capture starts and
     * processCapturedImage reads it back, so it holds only the latest capture.
     */
    private var photoFile: File? = null
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Second argument 0 marks the result as a camera capture, where 1 marks the file picker.
        CashDepositResultCallback(this, 0).onActivityResult(it)
    }

    /**
     * A cancelled capture leaves the temp file empty, so only a non-empty file is compressed and
     * added as an attachment (on the main thread).
     */
    internal suspend fun processCapturedImage() {
        photoFile?.takeIf { it.length() > 0 }?.let {
            // When compression yields null, nothing is added.
            ImageUtils.compressCaptureFile(this@CashDepositActivity, photoFile)?.let { file ->
                withContext(Dispatchers.Main) {
                    viewModel.addAttachment(file)
                }
            }
        }
    }

    fun launchCamera() {
        // The limit check comes first, so a full list never reaches the permission prompt;
        // hasReachedUploadLimit shows its own toast.
        if (hasReachedUploadLimit()) return
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With no app to handle the capture intent, the method ends silently.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                val placeholderFileName = "PHOTO"
                // Created in app-specific external storage, so no storage permission is needed; an
                // IOException leaves photoFile null and skips the launch.
                photoFile = try {
                    File.createTempFile(
                        placeholderFileName, /* prefix */
                        ".jpg",         /* suffix */
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
                    )
                } catch (ex: IOException) {
                    Timber.e(ex)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.let {
                    // The authority must match a FileProvider declared for this package whose
                    // paths include the pictures directory, or getUriForFile throws
                    // IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(
                        this,
                        applicationContext.packageName + ".fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    cameraLauncher.launch(takePictureIntent)
                }
            }
        } else {
            // A denial does nothing; a grant re-enters launchCamera through permissionLauncher,
            // which repeats the limit check.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) launchCamera()
        }

    fun hasReachedUploadLimit(): Boolean {
        // A null attachment list counts as empty; for example, 2 attachments gives false, while 3
        // gives true and shows the toast.
        val reached = (viewModel.attachments.value?.size ?: 0) >= 3
        if (reached) Toast.makeText(
            this@CashDepositActivity, R.string.deposit_upload_limit_error, Toast.LENGTH_LONG
        ).show()
        return reached
    }

    // The file picker's result: CashDepositResultCallback checks the type and size limit, then
    // copies the file and adds it as an attachment.
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        CashDepositResultCallback(this, 1).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        // Needed so LiveData used in the layout bindings updates with this activity's lifecycle.
        binding.lifecycleOwner = this

        // Indices select the CashDepositClickListener branch: 0 closes, 1 opens a time picker, 2
        // takes a photo, 3 opens the file picker.
        binding.iconImageView.setOnClickListener(CashDepositClickListener(this, DEFAULT_INDEX))
        binding.sixthTextView.setOnClickListener(CashDepositClickListener(this, 1))
        binding.thirdTextView.setOnClickListener(CashDepositClickListener(this, 2))
        binding.seventhTextView.setOnClickListener(CashDepositClickListener(this, 3))

        binding.secondRecyclerView.run {
            // Attachment list: a tap asks for delete confirmation, and the confirm action gets
            // index 0 with the tapped FileItem.
            adapter = FileItemListAdapter(object : FileItemListAdapter.Callback {
                override fun onItemClick(item: FileItem) {
                    DialogUtils.showConfirmCancel(
                        supportFragmentManager, context.getString(R.string.common_delete),
                        listener = ConfirmActionClickListener(this@CashDepositActivity, DEFAULT_INDEX, item)
                    )
                }
            })
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        binding.firstRecyclerView.run {
            // Deposit history: a tap asks to cancel that deposit, and the confirm action gets
            // index 1 with the tapped item.
            adapter = DepositHistoryItemListAdapter(object : DepositHistoryItemListAdapter.Callback {
                override fun onItemClick(item: HistoryItem.Item) {
                    DialogUtils.showConfirmCancel(
                        supportFragmentManager, context.getString(R.string.deposit_cancel),
                        listener = ConfirmActionClickListener(this@CashDepositActivity, 1, item)
                    )
                }
            })
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        viewModel.navigationAlias.observe(this, DispatchObserver(1, this))

        // Only logged here; this observer resets no view state.
        viewModel.resetTrigger.observe(this) {
            Timber.d("reset the edittext and clear photos")
        }

        viewModel.featureEnabled.observe(this) { isEnabled ->
            if (!isEnabled) {
                // A disabled feature shows a system message with the notice text, or an empty body
                // when depositInfo or its notice is null.
                DialogUtils.show(
                    supportFragmentManager, getString(R.string.common_system_message), viewModel.depositInfo.value?.featureNotice ?: ""
                )
            }
        }
        try {
            // Deletes only plain files directly in the pictures directory, where launchCamera puts
            // its temp photos; subdirectories stay. Any exception is logged so the screen still
            // opens.
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.takeIf { it.isDirectory }?.run {
                listFiles()?.filter { it.isFile }?.forEach { it.delete() }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
