/*
 * Serializable record of network type, operator and IP, all defaulting to empty strings.
 */
package com.cydedor.filewr

import java.io.Serializable

data class NetWorkInfo(
    var network_type:String="",
    var network_operator:String="",
    var network_ip:String=""
):Serializable{

}
