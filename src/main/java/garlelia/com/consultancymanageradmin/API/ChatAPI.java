/*
 * Retrofit interface for chat. getMessages reads the message list, and sendMessage posts one
 * form-encoded message field and gets back a single MessageResponse.
 */
package garlelia.com.consultancymanageradmin.API;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.MessageResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ChatAPI {

    @GET("messages")
    Call<ApiResponse<List<MessageResponse>>> getMessages();

    @FormUrlEncoded
    @POST("messages")
    Call<ApiResponse<MessageResponse>> sendMessage(@Field("message") String message);
}
