package com.gallatia.mobile.ui.orderList;

import androidx.lifecycle.Observer;

import com.gallatia.mobile.ui.stockdetail.StockDetailActivity;

import java.util.List;

import timber.log.Timber;

/**
 * Observer whose casts and behaviour depend on caseId. Case 0 and 1 expect a List, and 2 and every
 * other value expect a Boolean.
 */
public final class OrderListObserver implements Observer {
    // Selects which observer behaviour this instance has.
    public final int caseId;

    public OrderListObserver(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final void onChanged(Object obj) {
        // The static field reads only touch the activity classes; their values are unused.
        switch (this.caseId) {
            // A value of another type throws ClassCastException. A null value passes the cast.
            case 0: {
                List list = (List) obj;
                int tab = OrderListActivity.defaultTab;
                return;
            }
            case 1: {
                List list = (List) obj;
                int tab = OrderListActivity.defaultTab;
                return;
            }
            case 2: {
                Boolean expanded = (Boolean) obj;
                int value = StockDetailActivity.defaultValue;
                return;
            }
            // Reached by any caseId other than 0, 1 or 2, for example 3 or -1. It is the only
            // branch that calls Timber.d.
            default: {
                Boolean expanded = (Boolean) obj;
                int value = StockDetailActivity.defaultValue;
                Timber.d("isExpandTodayOrder: " + expanded);
                return;
            }
        }
    }
}
