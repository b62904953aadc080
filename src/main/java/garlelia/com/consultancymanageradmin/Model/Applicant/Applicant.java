/*
 * Plain holder of an applicant's profile. EditProfileFragment turns it into JSON with Gson and
 * reads values by these field names, so renaming a field stops the matching input from being
 * prefilled; StudentProfileFragment shows most of them.
 */
package garlelia.com.consultancymanageradmin.Model.Applicant;

import java.util.List;

public class Applicant {
    public String name;
    public String email;
    public String profile_image;
    public boolean is_app_verified;
    public String dob;
    public String code;
    public String student_id;
    public String admission_date;
    public String phone;
    public String address;
    public String gender;
    public String qualification;
    public String father_name;
    public String mother_name;
    public String interested_country;
    public String interested_course;
    public String secondary_phone;
    public String secondary_address;
    public String reference;
    public List<TuitionDetailsItem> tuition_details;
}
