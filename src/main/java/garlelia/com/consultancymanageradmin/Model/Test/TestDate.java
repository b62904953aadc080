/*
 * A test's name with its test date and result date strings.
 */
package garlelia.com.consultancymanageradmin.Model.Test;

public class TestDate {
    public String test_name;
    public String test_date;
    public String result_date;
}
