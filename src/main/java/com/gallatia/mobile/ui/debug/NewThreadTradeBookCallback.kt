/*
 * A trade-book SignalR callback that logs each message's top-level member count and each error,
 * both tagged with `index`. Every received message also calls `signalR.connect()`.
 */
package com.gallatia.mobile.ui.debug

import com.gallatia.mobile.data.api.SignalRService
import com.google.gson.JsonObject
import timber.log.Timber

class NewThreadTradeBookCallback(
  private val index: Int,
  val signalR: SignalRService
) : SignalRService.TradeBookCallback {

  override fun onMessage(jsonObject: JsonObject) {
    val size = jsonObject.size()
    Timber.d("HAHAPEI $index onReceived $size")
    signalR.connect()
  }

  override fun onError(message: String) {
    Timber.e("HAHAPEI: $index $message")
  }

}
