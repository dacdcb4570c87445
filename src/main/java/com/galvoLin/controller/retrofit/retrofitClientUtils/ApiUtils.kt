/*
 * Holds the server addresses used across the app as constants and exposes two Retrofit service
 * proxies built from them. The chapter API base URL and the upload or PDF folders under it serve
 * for requests and for building file links. The owner-side URLs cover the portal's partner,
 * helpline and advertisement uploads. apiService and chapterOwneServicer each call into
 * RetrofitClient and create a new ApiServiceInterface proxy on every read, over a Retrofit
 * instance cached there.
 */
package com.galvoLin.controller.retrofit.retrofitClientUtils

import com.galvoLin.controller.retrofit.retrofitInterface.ApiServiceInterface

public class ApiUtils {

    companion object {

        const val SINGELTON_WEBSOCKET_URL = "ws://203.0.113.10:8117"

        /**
         * Private, so it is only used by chapterOwneServicer to seed the owner Retrofit client.
         */
        private const val BASE_OWNER_URL = "https://portal.example/api/"
        const val BASE_VIP_PARTNER_URL = "https://portal.example/uploads/partner/"
        const val BASE_OWNER_CONFIGURATION_KEY = "https://portal.example/uploads/helpline/"
        const val BASE_ADVERTISEMENT_KEY = "https://portal.example/uploads/adds/"

        /**
         * RetrofitClient keeps the URL passed on the first getClient call for all later calls, so
         * this value only takes effect if that first call comes from here.
         */
        const val BASE_URL = "https://chapter.portal.example/public/api/"
        const val BASE_DOCUMENT_URL =
            "https://chapter.portal.example/public/uploads/document/"
        const val BASE_DIRECTORY_URL =
            "https://chapter.portal.example/public/uploads/directory/"
        const val BASE_EVENTS_URL =
            "https://chapter.portal.example/public/uploads/events/"
        const val BASE_NEWS_TICKER_URL =
            "https://chapter.portal.example/public/uploads/news/"
        const val BASE_EVENT_SHARE_URL =
            "https://chapter.portal.example/public/event-pdf/"

        const val BASE_NEWS_TICKER_SHARE_URL =
            "https://chapter.portal.example/public/news-pdf/"
        const val BASE_GUEST_USER_URL =
            "https://chapter.portal.example/public/uploads/guest-user/"
        const val BASE_GUEST_MESSAGE_URL =
            "https://chapter.portal.example/public/uploads/guest-message/"
        const val BASE_USER_IMAGE_URL =
            "https://chapter.portal.example/public/uploads/user/profile_image/"

        const val BASE_GROUP_CHAT_IMAGE_URL =
            "https://chapter.portal.example/public//uploads/groups/"

        const val BASE_CHAT_IMAGE_URL =
            "https://chapter.portal.example/public/uploads/user/chat/media/"

        const val BASE_MESSAGE_URL =
            "https://chapter.portal.example/public/uploads/message/"


        const val BASE_SOCIAL_MEDIA_URL =
            "https://chapter.portal.example/public/uploads/social/"

        val apiService: ApiServiceInterface
            get() {
                // The !! throws NullPointerException if getClient returns null. getClient
                // assigns the client before returning it.
                return RetrofitClient.getClient(BASE_URL)!!.create(ApiServiceInterface::class.java)
            }

        /**
         * Creates the same interface type as apiService but over the owner Retrofit instance, so
         * relative endpoint paths resolve under the owner base URL instead.
         */
        val chapterOwneServicer: ApiServiceInterface
            get() {
                return RetrofitClient.getOwnerClient(BASE_OWNER_URL)!!
                    .create(ApiServiceInterface::class.java)
            }
    }
}
