/*
 * Creates Retrofit services for the ads server, decoding response bodies with Gson.
 */
package com.quaroria.shortcutmaker.datalayers.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ads server's services. The server address is the Java system property
 * "ads.server.url" (ending in "/"), and this machine's port 8089 when it is not set.
 */
object RetrofitProvider {

    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"

    /**
     * Builds a new Retrofit on every call, so the property is read at that moment. A test can set
     * it before the service is created.
     */
    fun <T> createAdService(service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("ads.server.url", DEFAULT_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
