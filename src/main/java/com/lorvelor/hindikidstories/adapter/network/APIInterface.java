/*
 * Retrofit service with one GET request whose JSON response body is returned as a Gson JsonObject.
 */
package com.lorvelor.hindikidstories.adapter.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET("/stories/api/v1/baalkatha")
    Call<JsonObject> doGetListResources();
}
