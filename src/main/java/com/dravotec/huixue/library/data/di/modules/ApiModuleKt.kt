/*
 * Declares a Kodein module that binds each remote API interface to an instance returned by
 * CommonUtils.getService. Each binding uses provider, so every lookup runs getService again
 * instead of reusing one instance held by the container.
 */
@file:JvmName("ApiModuleKt")

package com.dravotec.huixue.library.data.di.modules

import app.replay.ui.toast.CommonUtils
import d.a.a.a.m.f.api.KsUploadApi
import d.a.a.a.m.f.api.LiveCourseApi
import d.a.a.a.m.f.api.PaymentApi
import d.a.a.a.m.f.api.TeacherApi
import d.a.a.a.m.f.api.UserAccountApi
import d.a.a.a.m.f.api.UserCenterApi
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider

/**
 * This is a top-level val so that KodeinConfigBlock can import it; because of the file's JvmName,
 * Java sees it as ApiModuleKt.getApiModule().
 */
val apiModule = Kodein.Module {

    bind<UserAccountApi>() with provider {
        CommonUtils.getService(UserAccountApi::class.java)
    }

    bind<UserCenterApi>() with provider {
        CommonUtils.getService(UserCenterApi::class.java)
    }

    bind<LiveCourseApi>() with provider {
        CommonUtils.getService(LiveCourseApi::class.java)
    }
    bind<KsUploadApi>() with provider {
        CommonUtils.getService(KsUploadApi::class.java)
    }

    bind<TeacherApi>() with provider {
        CommonUtils.getService(TeacherApi::class.java)
    }

    bind<PaymentApi>() with provider {
        CommonUtils.getService(PaymentApi::class.java)
    }
}
