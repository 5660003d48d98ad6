package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The reply of my/action-info-list: the same action entries that come with AccessInfo.
 */
data class ActionInfoList(
    @SerializedName("ActionInfos") val actionInfos: List<AccessInfo.ActionInfo>?
)
