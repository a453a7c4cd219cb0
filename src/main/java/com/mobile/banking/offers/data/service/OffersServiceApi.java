/*
 * Declares the Retrofit endpoints for offers, with paths resolved against the service's base URL.
 * fetchContents sends the list as repeated placeholderIds query parameters. submitContactRequest
 * serializes the request object as the POST body and emits Unit, since it reads no response
 * content.
 */
package com.mobile.banking.offers.data.service;

import io.reactivex.Single;

import com.mobile.banking.core.data.model.servicesModel.contextualMarketing.ContextualMarketingResponse;
import com.mobile.banking.offers.data.dto.RequestOfContactRequest;

import java.util.List;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OffersServiceApi {
    @POST("mobile/contextual-marketing/contact")
    Single<Unit> submitContactRequest(@Body RequestOfContactRequest requestOfContactRequest);
    
    @GET("mobile/contextual-marketing/contents")
    Single<ContextualMarketingResponse> fetchContents(@Query("placeholderIds") List<String> placeholderIds);
}
