/*
 * A Hilt-injected debug activity that only inflates its FIDO layout through view binding and shows
 * it. `binding` is assigned in onCreate, so reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.gallatia.mobile.ui.debug

import android.os.Bundle
import com.gallatia.mobile.databinding.ActivityDebugFidoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugFIDOActivity : Hilt_DebugFIDOActivity() {
  lateinit var binding: ActivityDebugFidoBinding


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDebugFidoBinding.inflate(layoutInflater)
    binding.lifecycleOwner = this
    setContentView(binding.root)

  }

}
