/*
 * Wraps a country's universities as an expandable group whose title is the country name, also
 * keeping that name in its own field.
 */
package garlelia.com.consultancymanageradmin.Model.AbroadSection;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class AbroadSectionExpandable extends ExpandableGroup<University> {
    public String country_name;

    public AbroadSectionExpandable(String country_name, List<University> items) {
        super(country_name, items);
        this.country_name = country_name;
    }
}
