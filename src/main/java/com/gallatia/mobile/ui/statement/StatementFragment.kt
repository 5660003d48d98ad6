/*
 * Shows the statement list bound to StatementViewModel and opens a chosen statement as a PDF in
 * another app. On creation it deletes files from the app's external documents directory; an item
 * click passes that directory and the item id to viewModel.openItem. A ToOpenPDF event carrying a
 * file is then turned into a URI and sent in an ACTION_VIEW intent, while non-blank error messages
 * show as toasts.
 */
package com.gallatia.mobile.ui.statement

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallatia.mobile.databinding.FragmentStatementBinding
import com.gallatia.mobile.ui.statement.adapter.StatementItemAdapter
import com.gallatia.mobile.ui.statement.data.StatementListItem
import com.gallatia.mobile.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class StatementFragment : Hilt_StatementFragment() {

    companion object {
        const val defaultIndex = 0
    }

    private val viewModel: StatementViewModel by viewModels()

    lateinit var binding: FragmentStatementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clear leftover files from the documents directory
        try {
            val dir = requireActivity().getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS
            )
            // getExternalFilesDir returns null when shared storage is unavailable; then nothing is
            // deleted.
            if (dir != null && dir.isDirectory) {
                val children = dir.listFiles()
                if (children != null) {
                    for (file in children) {
                        // Only plain files are removed; subdirectories and their contents stay.
                        if (file.isFile)
                            file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, so creation of the fragment continues.
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStatementBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.iconImage.setOnClickListener {
            activity?.onBackPressed()
        }
        val adapter = StatementItemAdapter(resources, object :StatementItemAdapter.Callback {
            override fun onStatementItemClick(item: StatementListItem.StatementItem) {
               // If the directory is null, the click is ignored.
               requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.let { viewModel.openItem(item.id, it) }
            }
        })
        binding.statementList.setAdapter(adapter)
        // Observing delivers this blank value, which the check below skips, so an earlier message
        // is not toasted again after the view is recreated.
        viewModel.errorMessage.value = ""
        viewModel.errorMessage.observe(
                viewLifecycleOwner, Observer { message ->
            if (!message.isNullOrBlank()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        )
        viewModel.events.observe(viewLifecycleOwner, EventObserver { e ->
            when (e) {

                is StatementViewModel.Navigator.ToOpenPDF -> {
                    val path: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", e.pdf)
                    else
                        Uri.fromFile(e.pdf)
                    try {
                        val pdfIntent = Intent(Intent.ACTION_VIEW)
                        pdfIntent.setDataAndType(path, "application/pdf")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Lets the viewer read the content URI without holding storage
                            // permission.
                            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(pdfIntent)
                    } catch (ex: Exception) {
                        // For example, when no installed app handles PDFs, startActivity throws;
                        // the error is logged and its message toasted.
                        Timber.e(ex)
                        Toast.makeText(requireContext(), ex.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        return binding.root
    }


}
