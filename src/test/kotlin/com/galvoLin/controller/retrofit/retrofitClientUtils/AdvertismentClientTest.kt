/*
 * Checks AdvertismentClient, whose getClient builds a Gson-backed Retrofit for the public API and
 * keeps it on the instance. One object returns the same client every time, while a fresh object
 * builds its own.
 */
package com.galvoLin.controller.retrofit.retrofitClientUtils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class AdvertismentClientTest {
    @Test
    fun `getClient builds the advertisement client once, with 2-minute timeouts`() {
        val advertisment = AdvertismentClient()
        val retrofit = advertisment.getClient()
        assertEquals("https://portal.example/public/api/", retrofit.baseUrl().toString())
        assertGson(retrofit)
        val client = okHttp(retrofit)
        assertEquals(listOf(120_000, 120_000, 120_000),
            listOf(client.connectTimeoutMillis(), client.writeTimeoutMillis(), client.readTimeoutMillis()))
        // A second call on the same instance must give back the cached Retrofit, not a rebuilt
        // one.
        assertSame(retrofit, advertisment.getClient())
    }

    @Test
    fun `each AdvertismentClient keeps its own cache`() {
        assertNotSame(AdvertismentClient().getClient(), AdvertismentClient().getClient())
    }
}
