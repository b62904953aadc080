/*
 * Retrofit interface for QR-code sign-up. verify sends a code on its own, and register sends the
 * same code together with the chosen email and password; both reply with a TokenResponse.
 */
package garlelia.com.consultancymanageradmin.API;

import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerificationAPI {

    @FormUrlEncoded
    @POST("verify")
    Call<TokenResponse> verify(@Field("code") String code);

    @FormUrlEncoded
    @POST("register")
    Call<TokenResponse> register(@Field("code") String code, @Field("email") String email, @Field("password") String password);
}
