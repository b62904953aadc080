/*
 * Answer with a success flag and message whose nested data holds a token string and an int
 * applicant id.
 */
package garlelia.com.consultancymanageradmin.Model;

public class TokenResponse {
    public boolean success;
    public String message;
    public TokenData data;

    public static class TokenData {
        public String token;
        public int applicant_id;
    }
}
