package garlelia.com.consultancymanageradmin.API;

import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApplicantAPI {

    @GET("applicants/{id}")
    Call<ApplicantResponse> getApplicantInfo(@Path("id") int applicantId);

    @FormUrlEncoded
    @POST("login")
    Call<TokenResponse> login(@Field("email") String email, @Field("password") String password);

    @POST("token")
    Call<TokenResponse> getNewToken();
}
