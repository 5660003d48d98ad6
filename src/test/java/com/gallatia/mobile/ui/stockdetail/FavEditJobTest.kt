/*
 * Drives the add-to-watch-list flow of a stock detail screen under Robolectric, against a local
 * server started once for the class. The helper opens the dialog from the motion layout's
 * open-value text. The test then ticks the first unticked list, submits, and checks both the
 * success toast and the lists the repository holds. The helper returns the dialog only once its
 * view exists, so a caller can read its binding right away.
 */
package com.gallatia.mobile.ui.stockdetail

import android.widget.CheckedTextView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogFavEditBinding
import com.gallatia.mobile.databinding.FragmentStockDetailMotionStartBinding
import com.gallatia.mobile.ui.stockdetail.StockDetailJobTest.Companion.find
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Add to watch list from the stock detail: tick a list, save, a toast, and the list holds the stock. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavEditJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        /** Opens the add-to-watch-list dialog of the open stock. */
        fun openFavDialog(detail: StockDetailActivity): FavEditDialog {
            val motion = AppRun.poll { find(detail.window.decorView, FragmentStockDetailMotionStartBinding::class.java) }
            motion.tvOpenValue.performClick()
            // A dialog can be among the fragments before its view is created, so takeIf on view
            // keeps the poll going until both hold.
            return AppRun.poll { detail.supportFragmentManager.fragments.filterIsInstance<FavEditDialog>().firstOrNull()?.takeIf { it.view != null } }
        }
    }


    @Test
    fun aTickedListGetsTheStockSignedOut() {
        val detail = StockDetailJobTest.openDetailFromHome()
        val pid = detail.viewModel.stockPidLiveData.value!!
        val dialog = openFavDialog(detail)
        val binding = find(dialog.requireView(), DialogFavEditBinding::class.java)!!
        val rows = AppRun.poll { binding.recyclerView.takeIf { it.childCount > 0 } }
        // The first list that does not hold the stock yet.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) as CheckedTextView }.first { !it.isChecked }
        // The list is identified afterwards by this name, because the check below reads the
        // repository's lists and not the rows.
        val name = row.text.toString()
        row.performClick()
        AppRun.idle()
        AppRun.snapshot(detail, "fav-edit")
        binding.btnSubmit.performClick()

        // The toast text must equal common_edit_success. Only after it appears are the saved lists
        // read and the dialog expected to leave.
        AppRun.poll { ShadowToast.getTextOfLatestToast()?.takeIf { it == detail.getString(R.string.common_edit_success) } }
        val lists = detail.viewModel.stockRepository.firstSettingLiveData.value!!.lists!!
        // first throws if no list has the ticked name. The pid read before the dialog opened being
        // in its pidList shows the tick was saved for this stock.
        assertTrue(pid in lists.first { it.name == name }.pidList)
        AppRun.poll { dialog.takeIf { !it.isAdded } }
    }
}
