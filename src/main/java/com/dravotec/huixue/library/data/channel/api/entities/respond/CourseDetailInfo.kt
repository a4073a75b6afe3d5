/*
 * Holds one course package's detail response as a Gson-mapped, Java-serializable value, with
 * server fields in the constructor and three mutable body properties that the constructor never
 * sets. Since every constructor parameter has a default, Kotlin generates a no-argument
 * constructor, so absent JSON keys keep these defaults.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import com.dravotec.huixue.library.data.repositories.entities.CourseIntroMultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CourseDetailInfo(
    val productType: Int = 1001, // 套餐类型
    val goodType: Int = 1003, // 商品类型
    val goodCover: String = "", // 商品封面
    val form: Int = 1, //申请表单
    val name: String = "",
    val grade: String = "",  //年级
    val subject: String = "",  //学科
    val studentNumber: Int = 0,  //已报名学生数
    val studentNumberLimit: Int = 0,  //班级人数上限
    val cover: String = "", // 课程封面图url
    val price: Int = 0, // 套餐原价
    val promotionPrice: Int = 0, // 套餐优惠价
    val offShelfCountDown: Long = 0, // 距离下架时间
    val highlight: String = "",
    val type: Int = 1,  //套餐类型
    val instructions: List<String> = emptyList(), // 使用说明
    val targetPeople: String = "",  //适合群体
    val target: String = "", //课程目标.
    val description: String = "", //课程描述
    val attention: String = "",
    val goodNo: String = "",
    //--------teacher-------
    val teacher: CourseDetailTeacherInfo = CourseDetailTeacherInfo(),
    val assistantTeacher: CourseDetailTeacherInfo? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val sessionCount: Int = 0,   //总次数
    val isSignedUp: Boolean = false, // 是否报名该套餐
    val entry: Int = 0, // 商品分到代表审核具体是哪类流程
    @SerializedName(value = "courseStatusCopywriting") val courseStatusCopyWriting: String = "", // 课程状态
    val timestamp: Long = 0// 时间戳

) : Serializable {
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy, so
     * instances differing only here compare equal, and copy() resets them to initial values.
     */
    var timeString: String = "" // 上课时间
    var signUpIntro: String = ""  // 预约导言
    /**
     * Each instance gets its own empty ArrayList, so adding items never touches another object.
     */
    var introData: MutableList<CourseIntroMultiItemEntity> = arrayListOf<CourseIntroMultiItemEntity>()
}
