/*
 * A test's name, its four section scores, total and attendance date, all held as strings.
 */
package garlelia.com.consultancymanageradmin.Model.Test;

public class TestScore {
    public String test_name;
    public String listening;
    public String speaking;
    public String reading;
    public String writing;
    public String total;
    public String attended_date;
}
