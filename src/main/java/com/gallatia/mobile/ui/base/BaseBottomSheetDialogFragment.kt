/*
 * Common parent type for the app's bottom-sheet dialogs, adding no behavior.
 */
package com.gallatia.mobile.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
