/*
 * Serializable event record; every field has a default except event_args, which each caller must
 * supply.
 */
package com.cydedor.filewr

import java.io.Serializable

data class Info(
    var event_id:String="",
    var event_type:String="",
    var page:Page=Page(),
    var stay_time:Long=0,
    var event_args:Map<String,String>
):Serializable
