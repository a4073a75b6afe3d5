/*
 * Declares a Kodein module that binds eight types to concrete implementations, each with a
 * provider, so every retrieval builds a fresh object rather than sharing one. Only the
 * TeacherServiceHolder binding depends on another binding, which it resolves from the container
 * that imports this module.
 */
package com.dravotec.huixue.library.data.di.modules

import com.dravotec.huixue.library.data.repositories.impl.KSCloudRepository
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository
import com.dravotec.huixue.library.data.repositories.impl.PayRepository
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import app.service.AccountService
import app.service.ConfigService
import app.service.PayService
import app.service.SearchHistoryService
import app.service.ShareService
import app.service.UploadService
import app.service.impl.PayServiceImpl
import app.service.impl.SearchHistoryServiceImpl
import app.service.impl.TeacherModule
import app.service.impl.TeacherServiceHolder

val dsModule = Kodein.Module {
    // Provider bindings are not cached, so two retrievals yield two separate UserRepository
    // objects.
    bind<UploadService>() with provider {
        UserRepository()
    }
    bind<AccountService>() with provider {
        KSCloudRepository(null, 1)
    }
    bind<TeacherServiceHolder>() with provider {
        // instance() resolves this constructor argument at retrieval time, so a binding for that
        // parameter type must exist in the container or the lookup fails.
        TeacherServiceHolder(instance())
    }
    bind<TeacherModule>() with provider {
        TeacherModule(null, 1)
    }
    bind<ShareService>() with provider {
        LessonRepository()
    }
    bind<ConfigService>() with provider {
        PayRepository()
    }
    bind<PayService>() with provider {
        PayServiceImpl(null, 1)
    }
    bind<SearchHistoryService>() with provider {
        SearchHistoryServiceImpl(null, 1)
    }
}
