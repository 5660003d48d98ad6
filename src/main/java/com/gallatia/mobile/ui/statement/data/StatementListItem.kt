package com.gallatia.mobile.ui.statement.data

import android.text.SpannableString

/**
 * List Item for Statement
 * Entity and Adapter will use
 * */
sealed class StatementListItem {
    /**
     * Recyclerview content item
     * */
    data class StatementItem(val position: Int, val name: SpannableString, val id: String) : StatementListItem()

    /**
     * RecyclerView title item(for daily)
     * */
    object DailyTitleItem : StatementListItem()

    /**
     * RecyclerView title item(for monthly)
     * */
    object MonthlyTitleItem : StatementListItem()

    /**
     * RecyclerView title item(with out daily)
     * */
    object NoDailyTitleItem : StatementListItem()

    /**
     * RecyclerView title item(with out monthly)
     * */
    object NoMonthlyTitleItem : StatementListItem()

    /**
     * Remark item for annotation
     * */
    object RemarkItem : StatementListItem()
}
