/*
 * A callback on a Resource of AccessInfo that acts only when the resource carries usable access
 * data.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.AccessInfo

class UserRepositoryTokenTFA2Lambda2 : Function1<Resource<AccessInfo>, Unit> {

    override fun invoke(resource: Resource<AccessInfo>) {
        val data = resource.data
        // All three checks must pass; a null or empty token or a null accessLevel skips the
        // branch.
        if (data != null && data.token?.isNotEmpty() == true && data.accessLevel != null) {
            throw NullPointerException()
        }
    }
}
