/*
 * A cancelable dialog fragment that lists accounts in a RecyclerView backed by a new
 * FIDOAccountAdapter. The adapter's items are not set here, so the list starts with zero rows.
 */
package com.gallatia.mobile.ui.debug

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogFidoAccountListBinding
import com.gallatia.mobile.ui.base.BaseDialogFragment

class FIDOAccountDialog : BaseDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    this.isCancelable = true
    val binding = DialogFidoAccountListBinding.inflate(inflater, container, false)

    binding.lifecycleOwner = viewLifecycleOwner

    val adapter = FIDOAccountAdapter()
    // On any tap, this sets the default account background on `adapter.binding`, which is the row
    // inflated most recently. The tapped index is passed in but not used to choose the row.
    adapter.callback = { index ->
      adapter.binding.root.background = ResourcesCompat.getDrawable(
        resources, R.drawable.bg_fido_account_default, null
      )
    }
    binding.recyclerView.adapter = adapter
    return binding.root
  }

  /**
   * Only defers to the base class; no extra cleanup happens on dismiss.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }
}
