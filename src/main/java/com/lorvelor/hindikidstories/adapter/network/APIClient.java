package com.lorvelor.hindikidstories.adapter.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    private static Retrofit retrofit = null;

    /**
     * Each call builds a new Retrofit instance and stores it in retrofit. Gson converts the JSON
     * bodies. The system property story.server points it at another server, such as one on this
     * machine.
     */
    public static Retrofit getClient() {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("story.server", "https://storyapp.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        return retrofit;
    }

}
