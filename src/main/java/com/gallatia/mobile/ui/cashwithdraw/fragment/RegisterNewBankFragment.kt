/*
 * Lets the user fill in and submit a bank registration form with up to three attached images,
 * taken with the camera or picked from storage, after reconfirming their identity. onCreateView
 * builds the binding, wires the click listeners and two lists, and observes the view model's
 * navigation events. A password request opens the reconfirm dialog, a biometric request runs the
 * biometric check and falls back to that dialog on failure, and a message request shows a dialog.
 * The dialog's result comes back through a fragment result listener and triggers a password-based
 * submit. For camera capture, takePhoto sets photoFile, and cameraResult later reads it,
 * compresses it and hands it to viewModel.addFile.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentCashWithdrawRegisterNewBankBinding
import com.gallatia.mobile.ui.cashdeposit.ConfirmActionClickListener
import com.gallatia.mobile.ui.cashdeposit.adpter.FileItemListAdapter
import com.gallatia.mobile.ui.cashdeposit.data.FileItem
import com.gallatia.mobile.ui.cashwithdraw.adapter.RegisterNewBankHistoryItemDiffCallback
import com.gallatia.mobile.ui.cashwithdraw.adapter.RegisterNewBankHistoryItemListAdapter
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.utils.CameraUtils
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.EventObserver
import com.gallatia.mobile.utils.ImageUtils
import com.gallatia.mobile.utils.SystemUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RegisterNewBankFragment : Hilt_RegisterNewBankFragment() {
    /**
     * This lazily instantiates the [RegisterNewBankViewModel] which is tied to this [Fragment]'s
     * lifecycle. Using the [by viewModels] extension means that if the view is destroyed and
     * re-created, the same instance of the [RegisterNewBankViewModel] will be returned.
     */
    val viewModel: RegisterNewBankViewModel by viewModels()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCashWithdrawRegisterNewBankBinding

    /**
     * The file the camera app writes into. takePhoto sets it before launching the camera, and
     * cameraResult reads it when the result arrives, so the field has to keep the same value
     * between those two calls.
     */
    var photoFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCashWithdrawRegisterNewBankBinding.inflate(
            inflater,
            container, false
        )

        // The layout's binding expressions read this view model. Setting the view lifecycle owner
        // lets LiveData used in the layout update only while this view exists.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Receives the reconfirm dialog's result under LOGIN_ACTION_KEY. A missing "password"
        // entry is turned into a string by orEmpty rather than passed as null.
        setFragmentResultListener(DialogUtils.LOGIN_ACTION_KEY) { _, bundle ->
            val password = bundle.getString("password")
            viewModel.submitBank(password.orEmpty(), isUseBiometric = false)
        }

        binding.closeIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        // History items go to branchList. The diff callback lets the adapter update only the rows
        // that changed when a new list is submitted.
        val branchList = RegisterNewBankHistoryItemListAdapter(RegisterNewBankHistoryItemDiffCallback())
        with(binding.branchList) {
            adapter = branchList
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // The submit button (cancelButton, slot 9) is wired by the binding to the view model's
        // submit check. tvCancel goes back, tvCamera takes a photo and tvUpload opens the file
        // picker.
        binding.saveButton.setOnClickListener(RegisterNewBankClickListener(this, 1))
        // titleView and noticeView share RegisterNewBankClickListener with saveButton and differ
        // only by the code passed (2 and 3). What each code does is decided inside that listener.
        binding.titleView.setOnClickListener(RegisterNewBankClickListener(this, 2))
        binding.noticeView.setOnClickListener(RegisterNewBankClickListener(this, 3))

        // Adapter for the attached files. Tapping an item opens a confirm/cancel dialog titled
        // with the delete string, which passes the tapped item to ConfirmActionClickListener with
        // code 3.
        val bankList = FileItemListAdapter(object : FileItemListAdapter.Callback {
            override fun onItemClick(item: FileItem) {
                val message = binding.bankList.context.getString(R.string.common_delete)
                DialogUtils.showConfirmCancel(
                    manager = childFragmentManager,
                    title = message,
                    listener = ConfirmActionClickListener(
                        this@RegisterNewBankFragment,
                        3,
                        item
                    )
                )
            }
        })

        with(binding.bankList) {
            adapter = bankList

            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        viewModel.navigation.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event) {
                    is RegisterNewBankViewModel.Navigator.ShowPasswordDialog -> {
                        findNavController().navigate(
                            R.id.action_registerNewBankFragment_to_reconfirmPasswordDialog
                        )
                    }

                    is RegisterNewBankViewModel.Navigator.ShowBioAuth -> {
                        // ui stays null if the fragment is no longer attached to an activity at
                        // this point.
                        val biometricAuthType = SystemUtils.getBiometricAuthType(requireContext())
                        val ui = activity?.let {
                            BiometricUserConsentUI(activity = it)
                        }

                        // A callback code of 0 counts as success and submits with isUseBiometric =
                        // true and no password. Any other code is logged and falls back to the
                        // password dialog, so the user can still submit.
                        viewModel.userRepo.confirmWithBioAuth(
                            viewModel.userId,
                            "RECONFIRM",
                            biometricAuthType,
                            ui
                        ) { code, message ->
                            if (code == 0) {
                                viewModel.submitBank("", isUseBiometric = true)
                            } else {
                                Timber.d("code:$code message:$message")

                                findNavController().navigate(
                                    R.id.action_registerNewBankFragment_to_reconfirmPasswordDialog
                                )
                            }
                        }
                    }

                    is RegisterNewBankViewModel.Navigator.ShowDialog -> {
                        DialogUtils.show(childFragmentManager, message = event.msg)
                    }
                }
            }
        )

        // Only logs the current biometric state and does not change the UI.
        viewModel.userRepo.isCurrentBioAuth.observe(viewLifecycleOwner) {
            Timber.d("isCurrentBioAuth $it")
        }

        // When the feature is disabled, a system message dialog shows featureNotice. If
        // resourceData has no value or no notice, the dialog shows an empty message.
        viewModel.featureEnabled.observe(viewLifecycleOwner) { featureEnabled ->
            if (!featureEnabled) {
                DialogUtils.show(
                    childFragmentManager,
                    title = getString(R.string.common_system_message),
                    message = viewModel.resourceData.value?.featureNotice
                        ?: "",
                )
            }
        }

        return binding.root
    }

    // At most three attachments are allowed
    fun hasReachedPhotoLimit(): Boolean {
        // A null list counts as under the limit. For example, with 3 files attached, 3 >= 3, so a
        // toast is shown and true is returned. With 2 files it returns false and no toast is
        // shown.
        val currentFiles = viewModel.attachedFiles.value
        val isLimitReached = currentFiles != null && currentFiles.size >= 3
        if (isLimitReached) {
            Toast.makeText(context, R.string.deposit_upload_limit_error, Toast.LENGTH_LONG)
                .show()
        }
        return isLimitReached
    }

    /**
     * Checks the attachment limit and camera permission, then starts the camera so it saves its
     * full-size image into a new temp file. If no activity can handle ACTION_IMAGE_CAPTURE,
     * nothing happens.
     */
    fun takePhoto() {
        if (hasReachedPhotoLimit()) return
        val ctx = context ?: return
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(ctx.packageManager) != null) {
                // The file goes in the app-specific external pictures directory. On IOException
                // photoFile becomes null, and the let block below skips launching the camera.
                photoFile = try {
                    File.createTempFile(
                        "PHOTO",
                        ".jpg",
                        ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    )
                } catch (ex: IOException) {
                    Timber.e(ex)
                    null
                }
                // The content URI uses the authority "<packageName>.fileprovider", which has to
                // match a FileProvider declared in the manifest or getUriForFile throws.
                // EXTRA_OUTPUT makes the camera write to this file instead of returning a
                // thumbnail.
                photoFile?.let { file ->
                    val photoURI: Uri = FileProvider.getUriForFile(
                        ctx,
                        "${ctx.packageName}.fileprovider",
                        file
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    cameraResult.launch(takePictureIntent)
                }
            }
        } else {
            // Without permission, the camera is requested through permissionLauncher. On grant,
            // its callback calls takePhoto again, which re-checks the limit and permission.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The launchers are created in property initializers so they are registered while the fragment
     * is being constructed, before it reaches the created state, as registerForActivityResult
     * requires.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // RegisterNewBankResultCallback checks the type and size limit, then copies the
            // file and adds it.
            RegisterNewBankResultCallback(this, 0).onActivityResult(result)
        }

    /**
     * If the permission is denied, nothing further happens.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                takePhoto()
            }
        }

    /**
     * Only RESULT_OK is handled, so a cancelled capture adds nothing.
     */
    val cameraResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val ctx = context ?: return@registerForActivityResult
                // Compress the captured photo off the main thread, then add it on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    // photoFile is read when the result arrives. If compressCaptureFile returns
                    // null, no file is added.
                    val compressedFile = ImageUtils.compressCaptureFile(ctx, photoFile)
                    compressedFile?.let { file ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // addFile runs on the main dispatcher after compression finishes on
                            // the IO dispatcher.
                            viewModel.addFile(file)
                        }
                    }
                }
            }
        }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
