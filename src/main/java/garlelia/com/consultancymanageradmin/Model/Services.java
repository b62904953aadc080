/*
 * Holds only a service name, as a plain public field.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Services {
    public String name;
}
