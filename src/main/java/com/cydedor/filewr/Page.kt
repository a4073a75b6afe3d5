/*
 * Serializable title-and-page pair that Info embeds, with both strings defaulting to empty.
 */
package com.cydedor.filewr

import java.io.Serializable

data class Page(
    var page_title:String="",
    var page:String=""
):Serializable
