/*
 * Retrofit interface that fetches the appointment list, filtered by the type query parameter and
 * wrapped in an ApiResponse.
 */
package garlelia.com.consultancymanageradmin.API;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Appointment;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppointmentAPI {

    @GET("appointments")
    Call<ApiResponse<List<Appointment>>> getAppointments(@Query("type") String type);
}
