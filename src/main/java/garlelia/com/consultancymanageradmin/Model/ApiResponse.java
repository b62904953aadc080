package garlelia.com.consultancymanageradmin.Model;

import com.google.gson.Gson;

import retrofit2.Response;

public class ApiResponse<T> {
    public boolean success;
    public String message;
    public T data;

    /**
     * The server's message in a failed answer, or the fallback when it carries none.
     */
    public static String messageOf(Response<?> response, String fallback) {
        try {
            String message = new Gson().fromJson(response.errorBody().string(), ApiResponse.class).message;
            return message == null || message.isEmpty() ? fallback : message;
        } catch (Exception e) {
            return fallback;
        }
    }
}
