package garlelia.com.consultancymanageradmin.Model.AbroadSection;

public class University {
    public String name;
    public String location;
    public String description;
}
