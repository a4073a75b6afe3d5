package com.dravotec.huixue.library.data

import com.dravotec.huixue.library.data.net.core.HxResult

class FdUiSubscribeByHandler(val onNext: (Any) -> Unit, val onFail: (HxResult) -> Unit) : (HxResult) -> Unit {
    override fun invoke(result: HxResult) {
        when (result.code) {
            // Only code 0 reaches onNext; null data there throws NullPointerException.
            0 -> onNext(result.data!!)
            else -> onFail(result)
        }
    }
}
