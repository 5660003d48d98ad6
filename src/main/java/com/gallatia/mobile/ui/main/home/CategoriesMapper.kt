/*
 * Extracts the home layout category names as a mutable copy, or null when the resource has no data
 * or no categories.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.HomeDisplaySet

internal object CategoriesMapper : (Resource<HomeDisplaySet>) -> List<String>? {
    override fun invoke(resource: Resource<HomeDisplaySet>): List<String>? = resource.data?.categories?.toMutableList()
}
