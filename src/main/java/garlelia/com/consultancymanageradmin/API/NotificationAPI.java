/*
 * Posts the device token to the server as a form field and returns the reply unparsed, as a raw
 * ResponseBody.
 */
package garlelia.com.consultancymanageradmin.API;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationAPI {

    @FormUrlEncoded
    @POST("device-token")
    Call<ResponseBody> sendDeviceToken(@Field("device_token") String deviceToken);
}
