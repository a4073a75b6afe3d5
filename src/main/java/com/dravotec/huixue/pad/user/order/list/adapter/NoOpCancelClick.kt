/*
 * Default onCancelClick for RealOrderListAdapter; it ignores the order id it receives.
 */
package com.dravotec.huixue.pad.user.order.list.adapter

internal object NoOpCancelClick : (String) -> Unit {
    override fun invoke(p1: String) {
        // No Op
    }
}
