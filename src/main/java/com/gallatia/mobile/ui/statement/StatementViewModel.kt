/*
 * Backs a statement screen. It offers the last 24 months as choices, fetches the statement list
 * for the chosen month, splits it into daily and monthly sections, and downloads a chosen
 * statement into a temporary PDF file. The search listener and openItem share the loading flag, so
 * while either request runs, further clicks are ignored. Failures from either land in
 * errorMessage. A downloaded file reaches the view as a one-shot ToOpenPDF event, while each
 * search replaces items wholesale.
 */
package com.gallatia.mobile.ui.statement

import javax.inject.Inject
import android.content.res.Resources
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.StatementRequest
import com.gallatia.mobile.data.model.response.StatementList
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.statement.data.StatementListItem
import com.gallatia.mobile.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class StatementViewModel @Inject constructor(
    resources: Resources,
    private val restApiService: RestApiService,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * The timestamp makes two openings of the same file unequal values.
     */
    sealed class Navigator {
        data class ToOpenPDF(val timeStamp: Long, val pdf: File) : Navigator()
    }

    companion object {
        /** Runs the search for the selected month, as the search button does. */
        fun onSearch(model: StatementViewModel) = model.searchListener.onClick(null)
    }

    private val ioScheduler = Dispatchers.IO
    /**
     * Computed once at construction from the session token at that moment, so later token changes
     * do not update it.
     */
    internal val accountTitle = resources.getString(R.string.common_account) + " " + userRepository.sessionToken

    private val _monthOptions = MutableLiveData<List<String>>()
    val monthOptions = _monthOptions
    /**
     * A null value makes a search only toggle loading, without a request.
     */
    val selectedMonth = MutableLiveData<String?>(null)

    val loading = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()

    /**
     * Runs on viewModelScope's main dispatcher, so the check and set of loading cannot interleave
     * with another click.
     */
    val searchListener = View.OnClickListener {
        viewModelScope.launch {
            if (loading.value == true) return@launch
            loading.value = true
            try {
                selectedMonth.value?.let {
                    val statementList = getStatementList(it)
                    // Wrapping in a new ArrayList gives the LiveData a fresh list instance on
                    // every successful search.
                    _items.value = ArrayList(statementList)
                }

            } catch (e: Exception) {
                errorMessage.value = e.message ?: "unknown error"

            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Declared after searchListener, which is fine because the listener body only runs on a click,
     * after construction.
     */
    private val _items = MutableLiveData<List<StatementListItem>>(emptyList())
    val items = _items

    private val _events = MutableLiveData<Event<Navigator>>()
    val events = _events

    init {
        val formatterMonth = SimpleDateFormat("yyyy-MM")

        // The last 24 months, starting with the current one
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Each month is formatted before the calendar steps back one month, so index 0 is the
        // current month and index 23 is 23 months earlier. Calendar.add rolls the year, so after
        // January comes December of the previous year.
        val monthList = (0..23).map {
            val itDate  = formatterMonth.format(calendar.time)
            calendar.add(Calendar.MONTH,-1)
            itDate
        }
        monthOptions.value = monthList
        selectedMonth.value = _monthOptions.value?.getOrNull(0)
    }

    /**
     * Uses the same loading guard as search and returns immediately if a request is already
     * running.
     */
    fun openItem(fileName: String, directory: File) = viewModelScope.launch {
        if (loading.value == true) return@launch
        loading.value = true
        try {
            val file = getStatement(fileName, directory)
            _events.value = Event(Navigator.ToOpenPDF(timeStamp = System.currentTimeMillis(), pdf = file))
        } catch (e: Exception) {
            Timber.e(e)
            errorMessage.value = e.message ?: "unknown error"

        } finally {
            loading.value = false
        }
    }

    /**
     * The request is made on the calling dispatcher. The body is then copied on the IO dispatcher
     * in 8192-byte chunks until read returns -1.
     */
    private suspend fun getStatement(fileName: String, directory: File): File {
        val response = restApiService.getStatement(
            userRepository.bearerToken,
            userRepository.profileId,
            StatementRequest(fileName),
            Statistics.ApiKey.api_statement_detail
        )

        val input = response.byteStream()

        return withContext(ioScheduler) {
            // createTempFile needs a prefix of at least three characters and inserts a unique
            // number before the suffix, so repeated downloads of one statement get separate files.
            val output = File.createTempFile(fileName, ".pdf", directory)
            val outputStream = FileOutputStream(output)
            val buffer = ByteArray(8192)
            var byteRead: Int
            do {
                byteRead = input.read(buffer)

                if (byteRead != -1) {
                    outputStream.write(buffer, 0, byteRead)
                }
            } while (byteRead != -1)

            input.close()
            outputStream.close()

            output
        }
    }

    /**
     * Output order is: daily title, daily items or the NoDailyTitleItem placeholder, monthly
     * title, monthly items or the NoMonthlyTitleItem placeholder, remark. Indexes restart at 0 in
     * each section, and types other than D and M are dropped. For example, types D, M, D give
     * daily items 0 and 1 and monthly item 0. A null list yields both placeholders.
     */
    private suspend fun getStatementList(month: String): List<StatementListItem> {

        val statementList = restApiService.getStatementList(
            userRepository.bearerToken,
            userRepository.profileId,
            month,
            Statistics.ApiKey.api_statement_list
        ).statements

        val dailyItems = statementList?.filter { it.type == "D" }?.mapIndexed { index: Int, statement: StatementList.Statement ->
            StatementListItem.StatementItem(index, statement.fileName.orEmpty().underlined(), statement.statementID.orEmpty())
        }.orEmpty().ifEmpty {
            listOf(StatementListItem.NoDailyTitleItem)
        }

        val monthlyItems = statementList?.filter { it.type == "M" }?.mapIndexed { index: Int, statement: StatementList.Statement ->
            StatementListItem.StatementItem(index, statement.fileName.orEmpty().underlined(), statement.statementID.orEmpty())
        }.orEmpty().ifEmpty {
            listOf(StatementListItem.NoMonthlyTitleItem)
        }

        val items = mutableListOf<StatementListItem>()

        items.add(StatementListItem.DailyTitleItem)
        items.addAll(dailyItems)

        items.add(StatementListItem.MonthlyTitleItem)
        items.addAll(monthlyItems)

        items.add(StatementListItem.RemarkItem)

        return items
    }

    /**
     * The span covers the whole string. An empty string gets a zero-length span.
     */
    private fun String.underlined(): SpannableString {
        return SpannableString(this).also {
            it.setSpan(UnderlineSpan(), 0, this.length, 0)
        }
    }
}
