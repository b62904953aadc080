/*
 * Data holder with a single public name field, null until set.
 */
package garlelia.com.consultancymanageradmin.Chat;

public class Student {
    public String name;
}
