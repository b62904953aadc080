/*
 * Server answer with a success flag, message and a list of Visa entries.
 */
package garlelia.com.consultancymanageradmin.Model;

import java.util.List;

public class VisaResponse {
    public boolean success;
    public String message;
    public List<Visa> data;
}
