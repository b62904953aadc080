/*
 * Retrofit interface that lists notices, filtered by the category query parameter and wrapped in
 * an ApiResponse.
 */
package garlelia.com.consultancymanageradmin.API;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Notice;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NoticeAPI {

    @GET("notices")
    Call<ApiResponse<List<Notice>>> getNotices(@Query("category") String category);
}
