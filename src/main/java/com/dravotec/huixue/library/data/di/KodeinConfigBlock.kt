/*
 * Works as a Kodein builder function: handing this object to a Kodein construction imports the
 * API, cache and data-source modules into that container's bindings.
 */
package com.dravotec.huixue.library.data.di

import com.dravotec.huixue.library.data.di.modules.apiModule
import com.dravotec.huixue.library.data.di.modules.cacheModule
import com.dravotec.huixue.library.data.di.modules.dsModule
import com.github.salomonbrys.kodein.Kodein

// Imports the data layer's modules into the given builder.
object KodeinConfigBlock : (Kodein.Builder) -> Unit {
    override fun invoke(block: Kodein.Builder) {
        block.import(apiModule)
        block.import(cacheModule)
        block.import(dsModule)
    }
}
