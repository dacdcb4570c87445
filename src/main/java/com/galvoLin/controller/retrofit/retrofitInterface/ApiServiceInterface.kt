package com.galvoLin.controller.retrofit.retrofitInterface

/**
 * The chapter and owner APIs' Retrofit service. Retrofit implements it at run time through
 * ApiUtils.apiService and ApiUtils.chapterOwneServicer; no endpoint is declared yet.
 */
interface ApiServiceInterface
