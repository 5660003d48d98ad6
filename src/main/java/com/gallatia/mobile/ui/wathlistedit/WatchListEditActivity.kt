/*
 * Shows one watch list for editing, chosen by the group id passed in the intent. The repository's
 * settings are mapped to that list, and its product ids are switched into a stock lookup. A
 * successful lookup becomes edit items that seed the draggable adapter once. The lookup and the
 * list also drive the loading view and the name field through the observer. The save button hands
 * the adapter's items to the save listener.
 */
package com.gallatia.mobile.ui.wathlistedit

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.DispatchingClickListener
import com.gallatia.mobile.data.api.DispatchObserver
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.databinding.ActivityWatchListEditBinding
import com.gallatia.mobile.ui.base.recyclerview.SwipeAndDragHelper
import com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter
import com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WatchListEditActivity : Hilt_WatchListEditActivity() {

    @Inject
    lateinit var stockRepository: StockRepository

    lateinit var binding: ActivityWatchListEditBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWatchListEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val listId = intent.getStringExtra("_KEY_GROUP_ID_") ?: ""

        val group = stockRepository.firstSettingLiveData.map {
            // Emits null when the settings have no lists or none with a matching id; ids are
            // compared through getOrCreateId, as the save listener does.
            it.lists?.firstOrNull { it.getOrCreateId() == listId }
        }

        val pidList = group.switchMap {
            // A null list falls back to an empty id list, so a lookup is still requested with no
            // ids.
            stockRepository.getStocks(it?.pidList ?: emptyList())
        }

        val originSource = pidList.map {
            // Loading and error results map to null, and the display name falls back to the
            // product code when no localized name exists.
            if (it.status == Status.SUCCESS)  { it.data?.map { WatchListEditItem(it.exchangeCode, it.productCode, it.localizedName(userRepository.getLanguage()) ?: it.productCode) } }
            else null
        }

        // Takes only the first loaded list, later edits stay in the adapter
        val mediator = MediatorLiveData<List<WatchListEditItem>>()
        mediator.addSource(originSource) {
            if (it != null) {
                mediator.value = it
                mediator.removeSource(originSource)
            }
        }

        pidList.observe(this, WatchListEditObserver(this, 0))
        group.observe(this, WatchListEditObserver(this, 1))

        val adapter = WatchListEditAdapter()

        val callback = SwipeAndDragHelper().apply {
            actionCallback = adapter
        }
        // The adapter is both the swipe and drag action callback and the holder of this helper,
        // which is attached to the recycler view below.
        val touchHelper = ItemTouchHelper(callback).apply { adapter.itemTouchHelper = this }

        binding.recyclerView.apply {
            setAdapter(adapter)
            setHasFixedSize(true)
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(context, manager.orientation))
            touchHelper.attachToRecyclerView(this)
        }

        mediator.observe(this, DispatchObserver(6, adapter))

        binding.apply {
            ivBack.setOnClickListener(DispatchingClickListener(15, this@WatchListEditActivity))
            tvSubmit.setOnClickListener(SaveClickListener(this@WatchListEditActivity, listId, adapter))
        }
    }
}
