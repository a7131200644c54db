/*
 * Holds shared Gson and JsonParser instances; each is built lazily on first access and then
 * reused.
 */
package com.common.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

object  GsonUtils{

    val gsonToMap: Gson by lazy {
        val gsonBuilder = GsonBuilder()
        // HashMap<String, Any> targets are handled by GsonMapTypeAdapter.
        gsonBuilder.registerTypeAdapter(object : TypeToken<HashMap<String, Any>>() {}.type, GsonMapTypeAdapter())
           gsonBuilder.create()
    }

    val jsonParser: JsonParser by lazy {
        JsonParser()
    }

    val gson: Gson by lazy {
        Gson()
    }

}
