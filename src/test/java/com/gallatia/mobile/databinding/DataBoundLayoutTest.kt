package com.gallatia.mobile.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem
import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DataBoundLayoutTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Default)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun boundVariableIsShownAfterPendingBindingsRun() {
        val binding = HolderItemBidAskBinding.inflate(inflater)

        binding.setVariable(BR.item, BidAskItem("( 4)", "3.2K", "( 7)", "1.1M", 2))
        binding.executePendingBindings()

        assertEquals("( 4)", binding.bidOrderView.text.toString())
        assertEquals("3.2K", binding.bidShareView.text.toString())
        assertEquals("( 7)", binding.askOrderView.text.toString())
        assertEquals("1.1M", binding.askShareView.text.toString())
    }

    @Test
    fun dialogLayoutMapsItsViewsByIdUnderTheDialogTheme() {
        val dialogContext = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.BaseDialogFragment)
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(dialogContext))

        assertEquals(R.id.btnSubmit, binding.btnSubmit.id)
        assertEquals(dialogContext.getString(R.string.common_ok), binding.btnSubmit.text.toString())
    }

    @Test
    fun singleViewLayoutBindsItsRoot() {
        val binding = HolderNoItemBinding.inflate(inflater)

        assertSame(binding.root, binding.emptyText)
    }

    @Test
    fun mergedLayoutBindsBothRootsIntoItsParent() {
        val label = HomeTimeLabel(context)

        assertEquals(2, label.childCount)
        assertSame(label.getChildAt(0), label.binding.tvDay)
        assertSame(label.getChildAt(1), label.binding.tvMonth)
    }
}
