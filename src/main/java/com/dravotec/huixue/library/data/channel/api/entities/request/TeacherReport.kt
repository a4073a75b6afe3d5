package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

//反馈表单则为:
//{"discipline":5,"attitude":5,"knowledge":5,"evaluate":5,"comments":"learn very fast"}
data class TeacherReport(val discipline : Int = 0 , val attitude : Int = 0 , val knowledge : Int = 0 , val evaluate : Int = 0 , var comments : String? = null) : Serializable {

}
