package com.common.base.utils.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Rx helper of the classroom data layer.
 */
object RefreshHelper {

    /**
     * Ties [disposable] to [compositeDisposable], so disposing the composite cancels the request.
     */
    @JvmStatic
    fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(disposable)
    }
}
