/*
 * Login answer: success flag, message and a Data holding the client.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Login {
    public boolean success;
    public String message;
    public Data data;
}
