/*
 * One tuition enrolment: subject, teacher, start and end times, enrolment date and a completion
 * flag.
 */
package garlelia.com.consultancymanageradmin.Model.Applicant;

public class TuitionDetailsItem {
    public String subject_name;
    public String teacher_name;
    public String start_time;
    public String end_time;
    public String enrolled_date;
    public boolean is_completed;
}
