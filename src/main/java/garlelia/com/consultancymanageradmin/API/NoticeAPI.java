package garlelia.com.consultancymanageradmin.API;

import garlelia.com.consultancymanageradmin.Model.NoticeResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NoticeAPI {

    @GET("notices")
    Call<NoticeResponse> getNotices(@Query("category") String category);
}
