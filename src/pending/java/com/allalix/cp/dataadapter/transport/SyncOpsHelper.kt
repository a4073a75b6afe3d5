package com.allalix.cp.dataadapter.transport

import android.os.Handler
import android.os.Looper
import d.c0.e.a.api.RoomApi
import com.allalix.network.YxNetworkManager
import com.allalix.cp.dataadapter.RTMDataAdapter
import io.reactivex.disposables.CompositeDisposable

class SyncOpsHelper(
    private val adapter: RTMDataAdapter.SessionCallback?,
    private val compositeDisposable: CompositeDisposable,
    private val onSyncSuccess: (MutableList<String>) -> Unit
) {
    private var syncStatus: String = "init"
    private var syncState: Int = 1

    /**
     * Handler bound to the main looper, so anything posted here runs on the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on first use, not at construction.
     */
    private val roomService: RoomApi by lazy {
        YxNetworkManager.createService(serviceClass = RoomApi::class.java)
    }

}
