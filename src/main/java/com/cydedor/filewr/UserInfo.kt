package com.cydedor.filewr

import java.io.Serializable

/**
 * The signed-in user a report belongs to.
 */
data class UserInfo(
    var student_id: String = "",
    var grade: String = "",
    var nick_name: String = "",
    var user_name: String = "",
    var avatar_url: String = ""
) : Serializable
