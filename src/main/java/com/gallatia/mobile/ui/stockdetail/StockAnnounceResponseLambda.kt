/*
 * Starts an announcement load for a pid, or returns an immediate error resource when the pid is
 * blank.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.repository.StockAnnouncesLoader
import com.gallatia.mobile.utils.ext.splitToPair
import com.gallatia.mobile.data.model.response.AnnounceListResult

/**
 * stockAnnounceResponse 的 lambda：
 * pid 为空白时返回错误，否则拼接拆分后的两部分作为代码加载公告
 */
internal class StockAnnounceResponseLambda(
    private val viewModel: StockDetailViewModel,
) : Function1<String?, LiveData<Resource<AnnounceListResult>>> {

    override fun invoke(s: String?): LiveData<Resource<AnnounceListResult>> {
        val pid = s!!
        // A null pid throws at the assertion, and a blank one never reaches the loader.
        if (pid.isBlank()) {
            return MutableLiveData(Resource.error(null, "Error Code"))
        }
        val data = pid.splitToPair()
        // The pid's two parts are joined with no separator, e.g. a pair (A, B) gives the code
        // "AB"; 0 and Int.MAX_VALUE are passed as the loader's last two arguments.
        return StockAnnouncesLoader(viewModel.stockRepository, "${data?.first}${data?.second}", 0, Int.MAX_VALUE).resultLiveData
    }
}
