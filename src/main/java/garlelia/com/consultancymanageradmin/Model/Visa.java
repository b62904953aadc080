/*
 * A visa application's university, course, country, level, intake period and current status, plus
 * a list of statuses.
 */
package garlelia.com.consultancymanageradmin.Model;

import java.util.List;

public class Visa {
    public String university;
    public String course;
    public String country;
    public String level;
    public String intake_period;
    public String status;
    public List<String> statuses;
}
