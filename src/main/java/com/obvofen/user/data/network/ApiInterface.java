/*
 * Retrofit description of the back end's endpoints, with paths relative to APIClient.BASE_URL.
 * Each method returns an Observable that makes the call when subscribed and emits the parsed body
 * once. A non-2xx status arrives instead as an HttpException, whose body BaseActivity.onErrorBase
 * reads. Form-encoded posts send their @Field and @FieldMap entries as form fields.
 */
package com.obvofen.user.data.network;

import com.obvofen.user.data.network.model.AddressResponse;
import com.obvofen.user.data.network.model.CityResponse;
import com.obvofen.user.data.network.model.DataResponse;
import com.obvofen.user.data.network.model.InitSettingsResponse;
import com.obvofen.user.data.network.model.MyOTP;
import com.obvofen.user.data.network.model.Provider;
import com.obvofen.user.data.network.model.Token;
import com.obvofen.user.data.network.model.User;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("api/user/send-otp")
    Observable<MyOTP> sendOTP(@Field("mobile") Object mobile);

    @FormUrlEncoded
    @POST("api/user/send-otp-login")
    Observable<MyOTP> sendOTPLogin(@Field("mobile") Object mobile);

    @FormUrlEncoded
    @POST("api/user/verify-mobile")
    Observable<Object> verifyMobileAlreadyExits(@Field("mobile") String mobile);

    /**
     * A FieldMap may not hold null values; Retrofit rejects them when it builds the request.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Token> login(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/signup")
    Observable<Token> register(@FieldMap HashMap<String, Object> params);

    @GET("api/user/details")
    Observable<User> profile();

    /**
     * This overload shares its name with the GET above but sends a multipart update; a null
     * picture part is left out, so only the text parts go.
     */
    @Multipart
    @POST("api/user/update/profile")
    Observable<User> profile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part picture);

    @GET("api/user/city")
    Observable<List<CityResponse>> getCity();

    @GET("api/user/settings")
    Observable<InitSettingsResponse> settings();

    @GET("api/user/location")
    Observable<AddressResponse> address();

    @GET("api/user/request/check")
    Observable<DataResponse> checkStatus();

    /**
     * The map entries become query parameters; MainActivity sends latitude and longitude.
     */
    @GET("api/user/show/providers")
    Observable<List<Provider>> providers(@QueryMap HashMap<String, Object> params);

    /**
     * An Object body is parsed only into Gson's generic form.
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<Object> logout(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/cancel/request")
    Observable<Object> cancelRequest(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/dispute")
    Observable<Object> dispute(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/payment")
    Observable<Object> payment(@FieldMap HashMap<String, Object> params);
}
