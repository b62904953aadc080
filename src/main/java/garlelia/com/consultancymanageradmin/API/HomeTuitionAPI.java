/*
 * Retrofit interface that books a home tuition with one POST, sending name, phone, address and
 * subject as form fields; the reply data is left untyped as Object.
 */
package garlelia.com.consultancymanageradmin.API;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeTuitionAPI {

    @FormUrlEncoded
    @POST("home-tuition")
    Call<ApiResponse<Object>> bookHomeTuition(@Field("name") String name, @Field("phone") String phone,
                                              @Field("address") String address, @Field("subject") String subject);
}
