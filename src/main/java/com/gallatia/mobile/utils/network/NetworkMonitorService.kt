package com.gallatia.mobile.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

/**
 * Watches the default network through ConnectivityManager for the whole process (one instance,
 * built by the DI graph). Callbacks arrive on a binder thread, so values are posted.
 */
class NetworkMonitorService(context: Context) {

    /**
     * [isAvailable]: a default network exists. [isConnected]: it offers internet access.
     */
    data class NetworkState(val isAvailable: Boolean, val isConnected: Boolean)

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val stateData = MutableLiveData(currentState())
    private val createdData = MutableLiveData<Boolean>()

    /** Every change of the default network or of its capabilities. */
    val state: LiveData<NetworkState> = stateData

    val isNetworkAvailable: LiveData<Boolean> = stateData.map { it.isAvailable }.distinctUntilChanged()

    val isNetworkConnected: LiveData<Boolean> = stateData.map { it.isConnected }.distinctUntilChanged()

    /**
     * true each time a default network comes up (also when one network replaces another), false
     * when it is lost; for reconnecting long-lived connections.
     */
    val isNetworkCreated: LiveData<Boolean> = createdData

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                createdData.postValue(true)
                stateData.postValue(stateOf(network, connectivityManager.getNetworkCapabilities(network)))
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                stateData.postValue(stateOf(network, capabilities))
            }

            // Called for the default network only when no other network replaces it.
            override fun onLost(network: Network) {
                createdData.postValue(false)
                stateData.postValue(stateOf(null, null))
            }
        })
    }

    private fun currentState(): NetworkState {
        val network = connectivityManager.activeNetwork
        return stateOf(network, network?.let { connectivityManager.getNetworkCapabilities(it) })
    }

    private fun stateOf(network: Network?, capabilities: NetworkCapabilities?) = NetworkState(
        isAvailable = network != null,
        isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    )
}
