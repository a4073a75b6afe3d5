/*
 * Checks user input strings; each check returns a pass flag with a message, which is empty on
 * success.
 */
package com.dravotec.huixue.pad.user

val verifyRealName: String.()->Pair<Boolean,String> = {
    when {
        isEmpty() -> false to "请输入姓名"
        length>50 -> false to "姓名过长，请重新输入"
        else -> true to ""
    }
}

val verifyPassword: String.()->Pair<Boolean,String> = {
    when {
        isEmpty() -> false to "请输入密码"
        length<6 -> false to "密码至少6位，请重新输入"
        else -> true to ""
    }
}

/**
 * showError also runs on success, with the empty message, so a previously shown error can be
 * cleared.
 */
inline fun validate(target:String, verify:String.()->Pair<Boolean,String>, showError:(String)->Unit):Boolean{
    return target.verify().let {
        showError(it.second)
        it.first
    }
}

fun verifyPhoneNumber(invalidePhoneSet: Set<String> , error:String): String.() -> Pair<Boolean, String> {
    return {
        when{
            isEmpty()->false to "手机号为空，请输入手机号"
            // Requires exactly eleven digits before the blocked-number lookup.
            !this.matches(Regex("^\\d{11}$")) -> false to "手机号格式错误，请重新输入"
            invalidePhoneSet.contains(this) -> false to error
            else -> true to ""
        }
    }
}
