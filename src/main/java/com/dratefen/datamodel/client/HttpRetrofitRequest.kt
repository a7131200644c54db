package com.dratefen.datamodel.client

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the backend. The backend's address is the base_url setting,
 * handed over by MyApp at start through init; it must end with "/".
 * Services may return io.reactivex.Observable or androidx.lifecycle.LiveData.
 */
object HttpRetrofitRequest {

    /**
     * Must be set by init before the first service is built.
     */
    private var baseUrl: String = ""
    private var client: Retrofit? = null

    fun init(baseUrl: String) {
        this.baseUrl = baseUrl
        // Drops the cached Retrofit so the next service uses the new address. Services built
        // earlier keep the old one.
        client = null
    }

    private fun client(): Retrofit {
        // Built on first use and cached until the next init.
        return client ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .also { client = it }
    }

    fun <T> retrofit(service: Class<T>): T {
        return client().create(service)
    }

    /**
     * Services that upload files; the files go to the same backend.
     */
    fun <T> retrofitForFile(service: Class<T>): T {
        // Same client and settings as retrofit.
        return retrofit(service)
    }
}
