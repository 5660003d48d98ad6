/*
 * Implementations must be declared in this module and package.
 */
package com.gallatia.mobile.ui.stockdetail.data

sealed interface StockTopInfoCallback
