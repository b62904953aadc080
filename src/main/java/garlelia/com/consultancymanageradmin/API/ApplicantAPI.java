/*
 * Retrofit interface for the applicant account endpoints: reading or editing one applicant by id,
 * changing the password, logging in, and requesting a fresh token. Each method returns a Call that
 * the caller must execute or enqueue.
 */
package garlelia.com.consultancymanageradmin.API;

import java.util.Map;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApplicantAPI {

    @GET("applicants/{id}")
    Call<ApplicantResponse> getApplicantInfo(@Path("id") int applicantId);

    /**
     * Each map entry becomes one form field, so only the keys the caller puts in the map are sent.
     */
    @FormUrlEncoded
    @POST("applicants/{id}")
    Call<ApplicantResponse> editApplicant(@Path("id") int applicantId, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("change-password")
    Call<ApiResponse<Object>> changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("login")
    Call<TokenResponse> login(@Field("email") String email, @Field("password") String password);

    @POST("token")
    Call<TokenResponse> getNewToken();
}
