/*
 * Common parent type for the app's fragments, adding no behavior.
 */
package com.gallatia.mobile.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
