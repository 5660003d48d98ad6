/*
 * A one-argument function taking a Resource of AccessInfo, shaped to serve as a callback on that
 * type.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.AccessInfo

class UserRepositoryTokenTFA2Lambda1 : Function1<Resource<AccessInfo>, Unit> {

    override fun invoke(resource: Resource<AccessInfo>): Unit = throw NullPointerException()
}
