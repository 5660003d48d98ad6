/*
 * Orders portfolio points by their date, earliest first, using compareValues.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.ui.main.home.data.HomeItem

class PortfolioDateComparator : Comparator<HomeItem.Portfolio> {
    override fun compare(p0 : HomeItem.Portfolio, p1 : HomeItem.Portfolio) = compareValues(p0.date, p1.date)
}
