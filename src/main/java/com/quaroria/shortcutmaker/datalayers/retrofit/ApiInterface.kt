/*
 * Retrofit service for the ads server: one GET returning the ads data for an app key, run by the
 * caller through Call.
 */
package com.quaroria.shortcutmaker.datalayers.retrofit

import com.common.module.model.AdDataResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterface {

    // GET <base url>ads?appKey=<appKey>
    @GET("ads")
    fun getServerAdsUsingAppKey(@Query("appKey") appKey: String): Call<AdDataResponse>
}
