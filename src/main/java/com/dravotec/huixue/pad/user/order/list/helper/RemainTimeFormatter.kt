/*
 * Zero-pads values below ten, so 5 becomes "05" and 12 stays "12".
 */
package com.dravotec.huixue.pad.user.order.list.helper

object RemainTimeFormatter : (Long) -> String{
    override fun invoke(time: Long): String {
        return if (time < 10) "0$time" else "" + time
    }
}
