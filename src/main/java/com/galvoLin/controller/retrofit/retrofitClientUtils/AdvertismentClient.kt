/*
 * Builds a Retrofit client for the advertisement API. It uses Gson conversion and two-minute
 * OkHttp timeouts. The client is cached in the owning AdvertismentClient object, so each instance
 * builds it at most once.
 */
package com.galvoLin.controller.retrofit.retrofitClientUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AdvertismentClient {
    private var retrofit: Retrofit? = null


    private fun okHttpClient(): OkHttpClient.Builder {
        val timeout = 2L
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(timeout, TimeUnit.MINUTES)
        builder.readTimeout(timeout, TimeUnit.MINUTES)
        builder.writeTimeout(timeout, TimeUnit.MINUTES)
        return builder
    }


    internal fun getClient(): Retrofit {
        // A builder is made on every call, but it is only built into a client when the cache is
        // empty.
        val client = okHttpClient()
        var currentRetrofitClient = retrofit

        if (currentRetrofitClient == null) {
            currentRetrofitClient = Retrofit.Builder()
                .baseUrl("https://portal.example/public/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build()
            retrofit = currentRetrofitClient
        }

        return currentRetrofitClient
    }
}
