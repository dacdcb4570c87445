/*
 * Lazily builds two separately cached Retrofit instances, one for the general API and one for the
 * owner API. Both use Gson and OkHttp with 60-second connect and write timeouts and an 80-second
 * read timeout. The caches live in the companion object, so they are shared across the process.
 * The first baseUrl passed to each getter fixes that instance's base for good.
 */
package com.galvoLin.controller.retrofit.retrofitClientUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object {
        /**
         * Cache for getClient, null until its first call.
         */
        private var retrofit: Retrofit? = null
        private val retrofitNotification: Retrofit? = null
        private val m_client: OkHttpClient? = null
        /**
         * Cache for getOwnerClient, independent of retrofit, so each getter keeps its own base
         * URL.
         */
        private var mRetrofitOwner: Retrofit? = null

        // Built once; later calls reuse the cached instance whatever URL is passed.
        fun getClient(baseUrl: String): Retrofit? {
            if (retrofit == null) {
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(80, java.util.concurrent.TimeUnit.SECONDS)
                    .build()

                retrofit = Retrofit.Builder().baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }

            return retrofit
        }

        // Built once; later calls reuse the cached instance whatever URL is passed.
        fun getOwnerClient(baseUrl: String): Retrofit? {
            if (mRetrofitOwner == null) {
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                    .readTimeout(80, java.util.concurrent.TimeUnit.SECONDS)
                    .build()

                mRetrofitOwner = Retrofit.Builder().baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }

            return mRetrofitOwner
        }


    }




}
