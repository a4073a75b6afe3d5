package com.allalix.yxsp

import android.content.Context

object YxSPFactory {
    fun create(context: Context, name: String, mode: Int): YxSP = YxSP(context.getSharedPreferences(name, mode))
}
