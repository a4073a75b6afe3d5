/*
 * Bundles what a sync run shares: a session callback, a disposable container, a success callback
 * taking a string list, a main-looper handler and a room service.
 */
package com.allalix.cp.dataadapter.transport

import android.os.Handler
import android.os.Looper
import d.c0.e.a.api.RoomApi
import com.allalix.network.YxNetworkManager
import com.allalix.cp.dataadapter.RTMDataAdapter
import io.reactivex.disposables.CompositeDisposable

class SyncOpsHelper(
    @JvmField val adapter: RTMDataAdapter.SessionCallback?,
    val compositeDisposable: CompositeDisposable,
    @JvmField val syncSuccessCallback: (MutableList<String>) -> Unit
) {
    /**
     * Public and mutable, starting at "init" and page 1, so other code can read and reset them.
     */
    @JvmField var docId: String = "init"
    @JvmField var page: Int = 1

    val handler: Handler = Handler(Looper.getMainLooper())

    val roomService: RoomApi by lazy {
        YxNetworkManager.createService(serviceClass = RoomApi::class.java)
    }

}
