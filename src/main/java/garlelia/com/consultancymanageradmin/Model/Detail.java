/*
 * Plain holder of a client's location, achievements, established, phone and cover photo.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Detail {
    public String location;
    public String achievements;
    public String established;
    public String phone;
    public String cover_photo;
}
