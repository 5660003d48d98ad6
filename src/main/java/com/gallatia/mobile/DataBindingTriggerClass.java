/*
 * Holds no code; it exists only to carry @BindingBuildInfo for data-binding processing.
 */
package com.gallatia.mobile;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
