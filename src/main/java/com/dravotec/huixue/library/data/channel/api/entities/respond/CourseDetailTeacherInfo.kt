package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
"engineTeacher": {
"teacherId"   //老师ID
　"liveTeacherName"   // 直播老师姓名
　"selfIntro"    // 老师自我介绍
　"avatar"  // 老师头像
}
 */

data class CourseDetailTeacherInfo(val teacherId: String = "",
                                   val liveTeacherName: String = "",
                                   val selfIntro:String = "",
                                   val avatar: String = ""):Serializable
