/*
 * Retrofit interface for the student's records: payments, test dates, test scores and document
 * folders, each returned as a list in an ApiResponse, plus a raw file download.
 */
package garlelia.com.consultancymanageradmin.API;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Document.DocumentFolder;
import garlelia.com.consultancymanageradmin.Model.Payment.Payment;
import garlelia.com.consultancymanageradmin.Model.Test.TestDate;
import garlelia.com.consultancymanageradmin.Model.Test.TestScore;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RecordsAPI {

    @GET("payments")
    Call<ApiResponse<List<Payment>>> getPayments();

    @GET("test-dates")
    Call<ApiResponse<List<TestDate>>> getTestDates();

    @GET("test-scores")
    Call<ApiResponse<List<TestScore>>> getTestScores();

    @GET("document-folders")
    Call<ApiResponse<List<DocumentFolder>>> getDocumentFolders();

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
