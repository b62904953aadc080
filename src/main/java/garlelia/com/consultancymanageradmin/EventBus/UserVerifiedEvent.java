/*
 * Event with no data, posted on EventBus when a student code has been accepted.
 */
package garlelia.com.consultancymanageradmin.EventBus;

public class UserVerifiedEvent {
}
