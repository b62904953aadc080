/*
 * Declares no fields or methods, so an instance carries no data.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Tuition {
}
