/*
 * Routes many unrelated framework callbacks through one object. Each interface method casts the
 * captured target to the type it expects and acts on it, and methods that serve several uses
 * branch on kind. Apart from the two constructor values no state is kept between calls.
 * Correctness therefore rests on the caller pairing each kind with a matching target, since a
 * mismatched pair fails at the cast with a ClassCastException.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageListFragment
import com.gallatia.mobile.ui.main.watchlist.WatchListGroupFragment
import com.gallatia.mobile.ui.order.fragment.OrderFragment
import com.gallatia.mobile.ui.orderList.OrderListActivity
import com.gallatia.mobile.ui.setting.fragment.SettingsFragment
import com.gallatia.mobile.ui.stockdetail.fragment.StockDetailFragment
import com.gallatia.mobile.utils.DialogUtils
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener

// Shared callback object: `kind` selects which behaviour applies to the captured `target`.
class b(val kind: Int, val target: Any) : InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    CancellationSignal.OnCancelListener, SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy, Preference.OnPreferenceClickListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>, Continuation<Any?, Any?>,
    Transformer<SessionEvent, ByteArray>, EventListener.Factory {

    /**
     * Returns false without acting when f is false; otherwise it maps the value in L to a new one
     * and passes it to a. From 4 it goes to 6 when b is false, else 3; from 3 it goes to 6 when b
     * is false, else 4; from any other value it goes to 3 when g is set, else 4. Example: L = 3
     * with b true gives 4.
     */
    override fun a(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.f) {
            return false
        }
        val behavior = handleView.d
        val canHalfExpand = !behavior.b
        val state = behavior.L
        val newState = if (state == 4) {
            if (canHalfExpand) 6 else 3
        } else if (state == 3) {
            if (canHalfExpand) 6 else 4
        } else {
            if (handleView.g) 3 else 4
        }
        behavior.a(newState)
        return true
    }

    /**
     * Serializes the event to text with the shared session encoder, logs that text at debug level
     * and returns its UTF-8 bytes.
     */
    override fun apply(event: SessionEvent): ByteArray {
        val str = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: " + str)
        return str.toByteArray(Charsets.UTF_8)
    }

    /**
     * Ignores the call and returns the one captured listener, so every call shares it.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    /**
     * Shows the fixed version text in a dialog attached to the settings fragment's child fragment
     * manager.
     */
    override fun d(preference: Preference) {
        val fragment = target as SettingsFragment
        val manager = fragment.childFragmentManager
        DialogUtils.showDialog(manager, null, "Version: 1.10.2 (191)\n", null, null, true, 0, null, null, 474)
    }

    /**
     * For kind 16 this returns true when n() reports success and false otherwise; any other kind
     * releases one count on the captured latch and returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            16 -> {
                val logger = Logger.b
                val enqueued: Boolean
                if (task.n()) {
                    val report = task.j() as CrashlyticsReportWithSessionId
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
                    // The report file is removed only after a successful enqueue, and a failed
                    // delete is logged but still counts as enqueued.
                    val file = report.b()
                    if (file.delete()) {
                        logger.b("Deleted report file: " + file.path, null)
                    } else {
                        logger.f("Crashlytics could not delete report file: " + file.path, null)
                    }
                    enqueued = true
                } else {
                    // On failure the file stays on disk and the exception from i() is attached to
                    // the log entry.
                    logger.f("Crashlytics report could not be enqueued to DataTransport", task.i())
                    enqueued = false
                }
                return enqueued
            }
            else -> {
                (target as CountDownLatch).countDown()
                return null
            }
        }
    }

    /**
     * Runs inside the synchronization guard. Kinds 9 and 11 return the store's result to the
     * guard's caller, while 10 and the default return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            9 -> (target as EventStore).e()
            10 -> {
                (target as Uploader).i.a()
                null
            }
            11 -> (target as ClientHealthMetricsStore).c()
            else -> {
                val initializer = target as WorkInitializer
                // Each entry returned by H() is passed to c.a with the same second argument, 1.
                for (context in initializer.b.H()) {
                    initializer.c.a(context, 1)
                }
                null
            }
        }
    }

    /**
     * The provider is read only once the deferred component is available, and its value is stored
     * through the proxy's b.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.b("Crashlytics native component now available.", null)
        val component = provider.get()
        proxy.b.set(component)
    }

    override fun onRefresh() {
        when (kind) {
            3 -> (target as InboxMessageListFragment).viewModel.refresh()
            5 -> {
                // Kind 5 computes no new value; it passes the trigger's own e() value back into l.
                val trigger = (target as OrderFragment).viewModel.refreshTrigger
                trigger.l(trigger.e())
            }
            else -> {
                val fragment = target as StockDetailFragment
                fragment.viewModel.getStockQuote()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            4 -> {
                val fragment = target as WatchListGroupFragment
                val group = fragment.viewModel.watchListGroup.e()
                // A null group, null lists or a position past the end all give a null tab text
                // instead of throwing.
                tab.a(group?.watchLists?.getOrNull(position)?.name)
            }
            else -> {
                val activity = target as OrderListActivity
                // Only position 0 gets the orders label; every other position, for example 1, gets
                // the trades label.
                tab.a(if (position == 0) activity.getString(R.string.trade_orders) else activity.getString(R.string.trade_trades))
            }
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // On API 25 and up, flag bit 1 asks for a read-URI permission grant. The permission is
        // requested before the content is used, and a failure rejects the commit.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.a.b()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.a.e() as InputContentInfo
            // A new Bundle is made so that adding the info leaves the caller's options unchanged.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = inputContentInfo.a
        val clip = ClipData(impl.d(), ClipData.Item(impl.a()))
        // Source 2 marks the content as coming from an input method.
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(impl.c())
        builder.setExtras(extras)
        // Returns true only when nothing is left over, meaning the view consumed the whole
        // payload.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Forwards a fragment result to the captured lambda, reordering the arguments as key then
     * bundle.
     */
    @Suppress("UNCHECKED_CAST")
    override fun j(result: Bundle?, requestKey: String) {
        (target as (String, Bundle?) -> Unit).invoke(requestKey, result)
    }

    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }
}
