/*
 * Checks that each read of ApiUtils' two service properties makes a fresh Retrofit proxy and
 * leaves the RetrofitClient caches holding the URLs that ApiUtils chooses.
 */
package com.galvoLin.controller.retrofit.retrofitClientUtils

import java.lang.reflect.Proxy
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ApiUtilsTest {
    @Test
    fun `apiService is a new proxy over the chapter client`() {
        val service = ApiUtils.apiService
        assertTrue(Proxy.isProxyClass(service.javaClass))
        assertNotSame(service, ApiUtils.apiService)
        // Asking with OWNER_URL still yields BASE_URL, which shows the chapter cache already holds
        // the client built for ApiUtils.
        assertEquals(ApiUtils.BASE_URL, RetrofitClient.getClient(OWNER_URL)!!.baseUrl().toString())
    }

    @Test
    fun `chapterOwneServicer is a new proxy over the owner client`() {
        val service = ApiUtils.chapterOwneServicer
        assertTrue(Proxy.isProxyClass(service.javaClass))
        assertNotSame(service, ApiUtils.chapterOwneServicer)
        // Asking with BASE_URL still yields OWNER_URL, so the owner cache holds ApiUtils' owner
        // client.
        assertEquals(OWNER_URL, RetrofitClient.getOwnerClient(ApiUtils.BASE_URL)!!.baseUrl().toString())
    }
}
