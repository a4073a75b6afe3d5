package com.app.common.net.result

import com.dravotec.huixue.library.data.net.core.HxResult
import io.reactivex.Flowable

/**
 * Runs action on each result before passing it on. With filterResultCode only results with code 0
 * are handed to action; without it every result is.
 */
fun <T> Flowable<HxResult<T>>.filterResult(filterResultCode: Boolean = true, action: (HxResult<T>) -> Unit): Flowable<HxResult<T>> =
        map { result ->
            if (!filterResultCode || result.code == 0) action(result)
            result
        }

/**
 * Replaces each result's data by mapper's value. With filterResultCode a result whose code is not 0
 * gets defaultValue instead, and mapper is not run for it.
 */
fun <T, R> Flowable<HxResult<T>>.filterMapResult(defaultValue: R, filterResultCode: Boolean = true,
                                                 mapper: (HxResult<T>) -> R): Flowable<HxResult<R>> =
        map { result ->
            HxResult(result.code, result.msg, if (!filterResultCode || result.code == 0) mapper(result) else defaultValue)
        }

fun <T> Flowable<HxResult<T>>.doOnResult(filterResultCode: Boolean = true, action: (HxResult<T>) -> Unit): Flowable<HxResult<T>> =
        filterResult(filterResultCode, action)

fun <T> handleResult(source: Flowable<HxResult<T>>, filterResultCode: Boolean = true,
                     action: (HxResult<T>) -> Unit): Flowable<HxResult<T>> = source.filterResult(filterResultCode, action)
