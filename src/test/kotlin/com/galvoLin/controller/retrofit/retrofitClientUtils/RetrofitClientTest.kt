/*
 * Checks RetrofitClient's chapter and owner caches. Each builds one Gson-backed Retrofit on an
 * OkHttpClient from the base URL of its first call, then returns that same instance afterwards.
 * The helpers okHttp and assertGson open a Retrofit up to read its OkHttpClient settings and
 * converter factories, and the other tests in this package use them too. The two caches stay apart
 * from each other but last for the whole process.
 */
package com.galvoLin.controller.retrofit.retrofitClientUtils

import okhttp3.OkHttpClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The caches are process-wide: every test fills them first with the URLs ApiUtils passes.
const val OWNER_URL = "https://portal.example/api/"

/**
 * Casting the call factory throws ClassCastException unless the Retrofit was built on an
 * OkHttpClient.
 */
fun okHttp(retrofit: Retrofit) = retrofit.callFactory() as OkHttpClient

fun assertGson(retrofit: Retrofit) =
    assertTrue(retrofit.converterFactories().any { it is GsonConverterFactory })

class RetrofitClientTest {
    @Test
    fun `getClient builds the chapter client with Gson`() {
        val retrofit = RetrofitClient.getClient(ApiUtils.BASE_URL)!!
        assertEquals(ApiUtils.BASE_URL, retrofit.baseUrl().toString())
        assertGson(retrofit)
    }

    @Test
    fun `getOwnerClient builds the owner client with Gson`() {
        val retrofit = RetrofitClient.getOwnerClient(OWNER_URL)!!
        assertEquals(OWNER_URL, retrofit.baseUrl().toString())
        assertGson(retrofit)
    }

    @Test
    fun `the first base URL stays whatever later calls pass`() {
        val chapter = RetrofitClient.getClient(ApiUtils.BASE_URL)
        val owner = RetrofitClient.getOwnerClient(OWNER_URL)
        // A different URL passed later is ignored, and the cached instance comes back unchanged.
        assertSame(chapter, RetrofitClient.getClient("https://elsewhere.example/"))
        assertSame(owner, RetrofitClient.getOwnerClient("https://elsewhere.example/"))
    }

    @Test
    fun `the owner cache and its OkHttpClient are apart from the chapter ones`() {
        val chapter = RetrofitClient.getClient(ApiUtils.BASE_URL)!!
        val owner = RetrofitClient.getOwnerClient(OWNER_URL)!!
        assertNotSame(chapter, owner)
        // Distinct connection pools show that each cache built its own OkHttpClient instead of
        // sharing one.
        assertNotSame(okHttp(chapter).connectionPool(), okHttp(owner).connectionPool())
    }

    @Test
    fun `both caches wait 60 s to connect and write and 80 s to read`() {
        for (retrofit in listOf(RetrofitClient.getClient(ApiUtils.BASE_URL)!!, RetrofitClient.getOwnerClient(OWNER_URL)!!)) {
            val client = okHttp(retrofit)
            // The order is connect, write, read, in milliseconds: 60 000, 60 000 and 80 000.
            assertEquals(listOf(60_000, 60_000, 80_000),
                listOf(client.connectTimeoutMillis(), client.writeTimeoutMillis(), client.readTimeoutMillis()))
        }
    }
}
