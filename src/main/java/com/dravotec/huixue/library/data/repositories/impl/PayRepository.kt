/*
 * Exposes payment and order operations as Flowables of HxResult by calling PaymentApi. Most
 * responses pass through filterResult or filterMapResult along with a hook that fills in null
 * data. Both constructor dependencies default to instances from the Kodein container, so the class
 * can be built with no arguments or given its own. getOrderList also turns each order into an
 * OrderListMultiItemEntry by status, while getPayParams returns the API stream without any such
 * step.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry.Companion.TYPE_CANCELED
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry.Companion.TYPE_PAYED
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry.Companion.TYPE_PRE_PAY
import com.app.common.net.result.filterMapResult
import com.app.common.net.result.filterResult
import com.dravotec.huixue.library.data.AppInfo
import d.a.a.a.m.f.api.PaymentApi
import app.kodein.config.KodeinHolder
import app.service.ConfigService
import com.github.salomonbrys.kodein.instance
import io.reactivex.Flowable
import com.dravotec.huixue.library.data.channel.api.entities.request.PaymentParam
import com.dravotec.huixue.library.data.channel.api.entities.respond.PaymentResultRespond
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderDetailsInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord

class PayRepository(
    private val payService: PaymentApi
            = KodeinHolder.kodein.instance(),
    private val appInfo: AppInfo = KodeinHolder.kodein.instance()
) : ConfigService {


    /**
     * Replaces null data with a fresh Any, so the result's data is non-null after the hook runs.
     */
    override fun deleteOrder(paymentId: String): Flowable<HxResult<Any>> {
        return payService.cancelPayment(paymentId)
            .filterResult(false) { result ->
                result.data = result.data ?: Any()
            }
    }


    /**
     * The null-data default comes from OrderDetailsHandler, which fills in an empty
     * OrderDetailsInfo.
     */
    override fun getOrderDetails(orderId: String): Flowable<HxResult<OrderDetailsInfo>> =
        payService.getOrderDetails(orderId).filterResult(false, OrderDetailsHandler)

    /**
     * The pay parameters of the order for payThrough, from this device.
     */
    fun getPayParams(paymentId: String, payThrough: Int): Flowable<HxResult<PaymentResultRespond>> =
        payService.getThirdPartyPayParams(paymentId, PaymentParam(payThrough, appInfo.deviceType?.value ?: 0, ""))

    override fun getOrderList(
        type: Int,
        page: Int,
        pageSize: Int
    ): Flowable<HxResult<List<OrderListMultiItemEntry>>> {
        // The first argument (sort) is always 1.
        return payService.listOrders(
            1,
            type,
            page,
            pageSize
        ).filterMapResult(emptyList(), false) { result ->
            result.data = result.data ?: emptyList()

            // The !! cannot fail, because the line above replaced null with an empty list. The
            // mapped list is the lambda's value, and emptyList() is the value given to
            // filterMapResult first.
            result.data!!.map {
                val newType =
                    when (it.status) {
                        // Statuses 1 and 3 both count as paid. For example, statuses 1, 2 and 5
                        // map to TYPE_PAYED, TYPE_PRE_PAY and TYPE_CANCELED.
                        1 -> TYPE_PAYED
                        2 -> TYPE_PRE_PAY
                        3 -> TYPE_PAYED
                        else -> TYPE_CANCELED
                    }
                OrderListMultiItemEntry(type = newType, typeEntry = it)
            }
        }

    }

    /**
     * Null record data becomes an empty list through StudyCoinRecordHandler.
     */
    fun getStudyCoinRecords(): Flowable<HxResult<List<StudyCoinRecord>>> =
        payService.listStudyCoinRecords().filterResult(false, StudyCoinRecordHandler)
}
