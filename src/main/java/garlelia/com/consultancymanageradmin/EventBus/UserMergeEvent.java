/*
 * Event posted after the applicant is loaded, carrying the name and email for subscribers to
 * display.
 */
package garlelia.com.consultancymanageradmin.EventBus;

public class UserMergeEvent {
    public String name;
    public String email;

    public UserMergeEvent(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
