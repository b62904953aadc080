/*
 * Server answer carrying a success flag, a message and one applicant.
 */
package garlelia.com.consultancymanageradmin.Model.Applicant;

public class ApplicantResponse {
    public boolean success;
    public String message;
    public Applicant data;
}
