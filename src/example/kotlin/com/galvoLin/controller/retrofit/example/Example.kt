package com.galvoLin.controller.retrofit.example

import com.galvoLin.controller.retrofit.retrofitClientUtils.AdvertismentClient
import com.galvoLin.controller.retrofit.retrofitClientUtils.ApiUtils
import com.galvoLin.controller.retrofit.retrofitClientUtils.RetrofitClient
import java.lang.reflect.Proxy
import kotlin.system.exitProcess
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * A caller of the library: builds each client, asks for it again and prints what it got back.
 * The base URL given as the argument (ApiUtils.BASE_URL by default) fills the shared client first.
 */
fun main(args: Array<String>) {
    val baseUrl = args.firstOrNull() ?: ApiUtils.BASE_URL
    val chapter = try {
        RetrofitClient.getClient(baseUrl)!!
    } catch (e: IllegalArgumentException) {
        System.err.println("Retrofit refused $baseUrl: ${e.message}")
        exitProcess(1)
    }
    println("1. RetrofitClient.getClient($baseUrl): ${describe(chapter)}; " +
        "same client on a second call: ${RetrofitClient.getClient(ApiUtils.BASE_URL) === chapter}")

    // The owner URL is private to ApiUtils, so chapterOwneServicer fills the owner cache.
    val ownerService = ApiUtils.chapterOwneServicer
    val owner = RetrofitClient.getOwnerClient(ApiUtils.BASE_URL)!!
    println("2. RetrofitClient.getOwnerClient: ${describe(owner)}; " +
        "same client on a second call: ${RetrofitClient.getOwnerClient(ApiUtils.BASE_URL) === owner}; " +
        "apart from getClient's: ${owner !== chapter}")

    val service = ApiUtils.apiService
    println("3. ApiUtils.apiService: proxy ${Proxy.isProxyClass(service.javaClass)}; " +
        "new on each read: ${ApiUtils.apiService !== service}")
    println("4. ApiUtils.chapterOwneServicer: proxy ${Proxy.isProxyClass(ownerService.javaClass)}; " +
        "new on each read: ${ApiUtils.chapterOwneServicer !== ownerService}")

    val advertisment = AdvertismentClient()
    val advertisments = advertisment.getClient()
    println("5. AdvertismentClient().getClient(): ${describe(advertisments)}; " +
        "same client on a second call: ${advertisment.getClient() === advertisments}")
}

private fun describe(retrofit: Retrofit): String {
    val client = retrofit.callFactory() as OkHttpClient
    return "base URL ${retrofit.baseUrl()}, timeouts connect ${client.connectTimeoutMillis()} ms, " +
        "write ${client.writeTimeoutMillis()} ms, read ${client.readTimeoutMillis()} ms"
}
