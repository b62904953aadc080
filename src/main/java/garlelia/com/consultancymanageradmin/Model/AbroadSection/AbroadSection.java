/*
 * Holds one country's name and its list of universities.
 */
package garlelia.com.consultancymanageradmin.Model.AbroadSection;

import java.util.List;

public class AbroadSection {
    public String country_name;
    public List<University> universities;
}
