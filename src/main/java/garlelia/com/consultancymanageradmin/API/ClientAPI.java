/*
 * Retrofit interface for read-only data about one client, with the client id placed into the path:
 * its details, its services and its abroad sections. The details come back as a Login model, and
 * the services as a ServiceResponse, not wrapped in ApiResponse.
 */
package garlelia.com.consultancymanageradmin.API;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.AbroadSection.AbroadSection;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.Model.ServiceResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ClientAPI {

    @GET("clients/{id}")
    Call<Login> getClientDetail(@Path("id") int clientId);

    @GET("clients/{id}/services")
    Call<ServiceResponse> getServices(@Path("id") int clientId);

    @GET("clients/{id}/abroad-sections")
    Call<ApiResponse<List<AbroadSection>>> getAbroadSections(@Path("id") int clientId);
}
