/*
 * Plain holder of an appointment's date, time, counsellor and note strings.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Appointment {
    public String date;
    public String time;
    public String counsellor;
    public String note;
}
