/*
 * Plain holder of a course's name, level, criteria, intake and year strings.
 */
package garlelia.com.consultancymanageradmin.Model.AbroadSection;

public class Course {
    public String name;
    public String level;
    public String criteria;
    public String intake;
    public String year;
}
