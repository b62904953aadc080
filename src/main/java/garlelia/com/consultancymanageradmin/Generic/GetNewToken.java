/*
 * Two asynchronous Retrofit refreshes whose callbacks write into App.db(): the token goes under
 * USER_TOKEN, and the applicant goes under APPLICANT_INFO with its verification flag under
 * IS_VERIFIED as 1 or 0, which Utilities.isAppVerified reads. Callers get no result or signal and
 * must read those keys later.
 */
package garlelia.com.consultancymanageradmin.Generic;

import android.util.Log;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.Applicant.Applicant;
import garlelia.com.consultancymanageradmin.Model.Applicant.ApplicantResponse;
import garlelia.com.consultancymanageradmin.Model.TokenResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNewToken {

    public static void getNewTokenAPI() {
        ApplicantAPI applicantAPI = App.consultancyRetrofit().create(ApplicantAPI.class);
        applicantAPI.getNewToken().enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                // A 2xx answer with success false or no data leaves the stored token as it was and
                // logs nothing; only non-2xx codes are logged.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().success && response.body().data != null) {
                        App.db().putString("USER_TOKEN", response.body().data.token);
                    }
                } else {
                    Log.d("token", "getNewTokenAPI: error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                // Network or parse failures are only logged, and the previous token stays.
                Log.d("token", "getNewTokenAPI: " + t.getMessage());
            }
        });
    }

    public static void fetchApplicantInfo() {
        // This call uses newClientRetrofit, not the consultancyRetrofit of the token call.
        ApplicantAPI applicantAPI = App.newClientRetrofit().create(ApplicantAPI.class);
        // The applicant is looked up by the id stored under USER_ID.
        applicantAPI.getApplicantInfo(App.db().getInt("USER_ID")).enqueue(new Callback<ApplicantResponse>() {
            @Override
            public void onResponse(Call<ApplicantResponse> call, Response<ApplicantResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().success && response.body().data != null) {
                        Applicant applicant = response.body().data;
                        App.db().putObject("APPLICANT_INFO", applicant);
                        // Stored as 1 or 0 because isAppVerified compares the stored int against
                        // 1.
                        App.db().putInt("IS_VERIFIED", applicant.is_app_verified ? 1 : 0);
                    }
                } else {
                    Log.d("applicant", "fetchApplicantInfo: error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ApplicantResponse> call, Throwable t) {
                Log.d("applicant", "fetchApplicantInfo: " + t.getMessage());
            }
        });
    }
}
