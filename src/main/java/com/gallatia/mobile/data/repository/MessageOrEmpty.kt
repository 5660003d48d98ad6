/*
 * Maps any Resource to its message, giving an empty string when the message is null.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.Resource

internal object MessageOrEmpty : Function1<Resource<*>, String> {

    override fun invoke(resource: Resource<*>): String = resource.message ?: ""

}
