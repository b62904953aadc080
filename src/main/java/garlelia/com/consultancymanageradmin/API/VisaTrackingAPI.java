/*
 * Looks up visa details by date of birth and code, both sent as query parameters.
 */
package garlelia.com.consultancymanageradmin.API;

import garlelia.com.consultancymanageradmin.Model.VisaResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VisaTrackingAPI {

    @GET("visa")
    Call<VisaResponse> getVisaDetail(@Query("dob") String dob, @Query("code") String code);
}
