/*
 * Holds one Gson for the whole app, built on first use, with a fixed date pattern, unescaped HTML
 * characters, nulls written out, and custom adapters for strings and numeric and boolean types.
 * fromJson wraps it so that a parse failure gives null instead of an exception.
 */
package com.allalix.network

import app.json.StringTypeAdapter
import app.network.BooleanAdapter
import app.network.DoubleTypeAdapter
import app.network.FloatTypeAdapter
import app.network.IntegerTypeAdapter
import app.network.LongTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object GsonHolder {

    val instance: Gson by lazy {
        val builder = GsonBuilder().apply {
            setDateFormat("yyyy-MM-dd HH:mm:ss")
            disableHtmlEscaping()
            serializeNulls()
            registerTypeAdapter(String::class.java, StringTypeAdapter())
            registerTypeAdapter(Int::class.java, IntegerTypeAdapter)
            registerTypeAdapter(Long::class.java, LongTypeAdapter)
            registerTypeAdapter(Float::class.java, FloatTypeAdapter)
            registerTypeAdapter(Double::class.java, DoubleTypeAdapter)
            registerTypeAdapter(Boolean::class.java, BooleanAdapter)
        }

        // Entries in typeAdapters are added after the fixed adapters, and the map is read only
        // once, when the Gson is first built.
        registerTypeAdapters(builder)
        return@lazy builder.create()
    }

    private val typeAdapters: MutableMap<Type, Any> = mutableMapOf()

    private fun registerTypeAdapters(builder: GsonBuilder){
        if(typeAdapters.isNotEmpty()){
            typeAdapters.keys.forEach { builder.registerTypeAdapter(it,typeAdapters[it]) }
        }
    }

    /**
     * 转换json
     */
    fun <T> fromJson(json: String, type: Type): T? {
        var data: T? = null
        try {
            data = instance.fromJson<T>(json, type)
        } catch (ignore: JsonParseException) {
            ignore.printStackTrace()
        }

        return data
    }

}
