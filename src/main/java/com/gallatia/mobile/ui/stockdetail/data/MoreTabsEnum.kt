/*
 * Names two tabs, each with an integer value: Info 0, Announce 1.
 */
package com.gallatia.mobile.ui.stockdetail.data

enum class MoreTabsEnum(val value: Int) {
    Info(0), Announce(1);

    companion object
}
