/*
 * Serializable location record of coordinates and place names, all defaulting to zero or empty.
 */
package com.cydedor.filewr

import java.io.Serializable

data class LocationInfo(
    var lg:Double = 0.0,
    var lat:Double=0.0,
    var city:String="",
    var province:String="",
    var district:String="",
    var country:String=""

):Serializable
