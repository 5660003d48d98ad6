/*
 * Serializes a DepositRequest to JSON and writes it into an OkHttp body in 8 KB chunks, reporting
 * the upload percentage through a LiveData.
 */
package com.gallatia.mobile.data.model.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

data class DepositRequestBody(
    val depositRequest: DepositRequest
) : RequestBody() {
    // Upload progress in percent (0..100)
    val progress = MutableLiveData<Int>(0)

    override fun contentType(): MediaType = "application/json".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        val json = Gson().toJson(depositRequest).toByteArray()
        json.inputStream().use { stream ->
            val bufferSize = 1024 * 8
            val buffer = ByteArray(bufferSize)
            var read: Int
            var size: Long = 0
            while (stream.read(buffer).also { read = it } != -1) {
                // The percentage is taken before adding this chunk, so 20000 bytes post 0, 40 and
                // 81, then 100. postValue may merge quick updates.
                progress.postValue((100 * size / json.size).toInt())
                size += read.toLong()
                sink.write(buffer, 0, read)
            }
            progress.postValue(100)
        }
    }
}
