package garlelia.com.consultancymanageradmin.Model.AbroadSection;

import java.util.List;

public class AbroadSectionResponse {
    public boolean success;
    public String message;
    public List<AbroadSection> data;
}
