/*
 * A debug screen that inflates a data-binding layout and passes itself as the binding's `activity`
 * variable, so the layout can read `lines`. The lifecycle owner lets bound observable data update
 * while the activity is active.
 */
package com.gallatia.mobile.ui.debug

import android.os.Bundle
import com.gallatia.mobile.databinding.ActivityDebugDialogBinding
import com.gallatia.mobile.ui.base.BaseActivity

class DebugDialogActivity : BaseActivity() {

  lateinit var binding: ActivityDebugDialogBinding

  /**
   * Five sample strings whose lengths range from one word to well over a hundred characters.
   */
  internal val lines = listOf(
    "LINE1-LINE1LINE1LINE1LINE1LINE1LINE1LINE1LINE1LINE1LINE1LINE1LINE1",
    "LINE2-LINE2LINE2",
    "LINE3-LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3LINE3",
    "LINE4",
    "LINE5"
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDebugDialogBinding.inflate(layoutInflater)
    binding.lifecycleOwner = this
    binding.setActivity(this)
    setContentView(binding.root)
  }
}
