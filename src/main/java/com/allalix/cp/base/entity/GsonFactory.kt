package com.allalix.cp.base.entity

import com.google.gson.Gson

// Creates the Gson instance used by YxTelvaFenConfig's lazy gson property.
object GsonFactory : () -> Gson {
    /**
     * Each call returns a new Gson with default settings and no custom adapters.
     */
    override fun invoke(): Gson {
        return Gson()
    }
}
