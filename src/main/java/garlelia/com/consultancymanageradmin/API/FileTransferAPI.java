/*
 * Uploads one file as a multipart POST to files; the caller builds the MultipartBody.Part,
 * including its part name.
 */
package garlelia.com.consultancymanageradmin.API;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileTransferAPI {

    @Multipart
    @POST("files")
    Call<ApiResponse<Object>> uploadFile(@Part MultipartBody.Part file);
}
