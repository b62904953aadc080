/*
 * Holds a university's name, location, description and the courses it offers.
 */
package garlelia.com.consultancymanageradmin.Model.AbroadSection;

import java.util.List;

public class University {
    public String name;
    public String location;
    public String description;
    public List<Course> courses;
}
