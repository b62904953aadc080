/*
 * Server answer with a success flag, message and a list of Services.
 */
package garlelia.com.consultancymanageradmin.Model;

import java.util.List;

public class ServiceResponse {
    public boolean success;
    public String message;
    public List<Services> data;
}
