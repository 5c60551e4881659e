/*
 * Retrofit description of the station server's account, favourites and station-detail calls. POST
 * calls send form-encoded fields and GET calls send query parameters. The paths have no leading
 * slash, so Retrofit appends them to the base URL that RestAdapter ends with a slash. Each method
 * returns an unstarted Call that the caller runs with execute or enqueue.
 */
package com.Jalretor.Espana.rests;

import com.Jalretor.Espana.callbacks.CallbackBase;
import com.Jalretor.Espana.callbacks.CallbackFavourite;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The tests treat the status "success" in the answer as an accepted password.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<CallbackBase> doLogin(@Field("email") String email, @Field("api_key") String apiKey, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/login_facebook")
    Call<CallbackBase> doFBLogin(@Field("facebook_id") String facebookId, @Field("email") String email, @Field("name") String name, @Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("api/login_google")
    Call<CallbackBase> doGGLogin(@Field("email") String email, @Field("name") String name, @Field("api_key") String apiKey);

    /**
     * Birth year and gender are sent as strings, as the tests do with "1990" and "female".
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<CallbackBase> doRegister(@Field("email") String email, @Field("api_key") String apiKey, @Field("name") String name,
                                  @Field("password") String password, @Field("birth_year") String birthYear, @Field("gender") String gender);

    /**
     * Only the address and the key are sent, with no password.
     */
    @FormUrlEncoded
    @POST("api/forgot_password")
    Call<CallbackBase> doForgetPassword(@Field("email") String email, @Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("api/change_password")
    Call<CallbackBase> doChangePassword(@Field("email") String email, @Field("api_key") String apiKey, @Field("old_password") String oldPassword,
                                        @Field("new_password") String newPassword, @Field("confirm_password") String confirmPassword);

    /**
     * Unlike the other calls, the two deletions send access_key and secret_key instead of api_key.
     */
    @FormUrlEncoded
    @POST("api/delete_account")
    Call<CallbackBase> deleteAccount(@Field("email") String email, @Field("access_key") String accessKey, @Field("password") String password,
                                     @Field("secret_key") String secretKey);

    @FormUrlEncoded
    @POST("api/delete_social_account")
    Call<CallbackBase> deleteSocialAccount(@Field("email") String email, @Field("access_key") String accessKey, @Field("secret_key") String secretKey);

    /**
     * The answer's posts list the account's favourite stations, which the tests read by radio_id.
     */
    @GET("api/favourites")
    Call<CallbackFavourite> getFavourites(@Query("email") String email, @Query("api_key") String apiKey);

    /**
     * The Gson converter parses the body as a bare JSON boolean.
     */
    @FormUrlEncoded
    @POST("api/favourites/add")
    Call<Boolean> addFavourites(@Field("radio_id") String radioId, @Field("email") String email, @Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("api/favourites/remove")
    Call<Boolean> delFavourites(@Field("radio_id") String radioId, @Field("email") String email, @Field("api_key") String apiKey);

    /**
     * radio_name, category_name, radio_url, radio_image and radio_click, or status "failed".
     */
    @GET("api/radio_details")
    Call<JsonObject> getUpdateFavouriteDetails(@Query("radio_id") String radioId, @Query("api_key") String apiKey);

}
