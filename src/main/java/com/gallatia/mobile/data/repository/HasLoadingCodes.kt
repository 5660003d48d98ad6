/*
 * Returns true when the given set has at least one element.
 */
package com.gallatia.mobile.data.repository

import java.util.HashSet

internal object HasLoadingCodes : Function1<HashSet<*>, Boolean> {
	override fun invoke(loadingCodes: HashSet<*>): Boolean {
		return loadingCodes.isNotEmpty()
	}
}
