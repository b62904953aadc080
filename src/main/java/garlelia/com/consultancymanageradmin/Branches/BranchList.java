/*
 * Builds fixed in-memory branch lists instead of loading them from the server. getJDGlobalBranches
 * fills every field through the private branch helper. That helper derives the web page, logo and
 * cover URLs from a base URL string resource and a short slug. getGraceBranches makes
 * name-and-phone entries through namedBranch. Each call returns a new ArrayList, so callers may
 * change it without touching later results.
 */
package garlelia.com.consultancymanageradmin.Branches;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.R;

public class BranchList {

    /**
     * Client ids run from 1 to 4 in list order.
     */
    public List<Branch> getJDGlobalBranches() {
        List<Branch> branches = new ArrayList<>();

        branches.add(branch(1, "jdglobal", "JD Global Education",
                "01-4410001", "+977 9800000101", "info@jdglobal.example", "jdglobaleducation",
                "Putalisadak, Kathmandu", "geo:27.7041,85.3206?q=JD+Global+Education",
                "<p>JD Global Education guides students who want to study abroad: counselling, "
                        + "test preparation, admission and visa support.</p>"));

        branches.add(branch(2, "kcoverseas", "KC Overseas",
                "01-4410002", "+977 9800000102", "info@kcoverseas.example", "kcoverseas",
                "Baneshwor, Kathmandu", "geo:27.6915,85.3420?q=KC+Overseas",
                "<p>KC Overseas helps students choose universities and courses abroad.</p>"));

        branches.add(branch(3, "dams", "DAMS Nepal",
                "01-4410003", "+977 9800000103", "info@damsnepal.example", "damsnepal",
                "Bagbazar, Kathmandu", "geo:27.7056,85.3180?q=DAMS+Nepal",
                "<p>DAMS Nepal prepares medical students for their entrance examinations.</p>"));

        branches.add(branch(4, "franchise", "Franchise Nepal",
                "01-4410004", "+977 9800000104", "info@franchisenepal.example", "franchisenepal",
                "Lalitpur", "geo:27.6710,85.3240?q=Franchise+Nepal",
                "<p>Franchise Nepal brings the group's services to partner offices across Nepal.</p>"));

        return branches;
    }

    public List<Branch> getGraceBranches() {
        List<Branch> branches = new ArrayList<>();
        branches.add(namedBranch("Kathmandu Branch", "01-4420001"));
        branches.add(namedBranch("Pokhara Branch", "061-420002"));
        branches.add(namedBranch("Chitwan Branch", "056-420003"));
        return branches;
    }

    private Branch branch(int clientId, String slug, String name, String telephone, String mobile,
                          String email, String person, String location, String mapLink,
                          String description) {
        // Read through App.getContext(), so the application context must exist first. The value is
        // joined with no separator, so it has to end with "/" for the paths below to form.
        String webBaseUrl = App.getContext().getString(R.string.web_base_url);

        Branch branch = new Branch(name);
        branch.client_id = clientId;
        branch.telephone = telephone;
        branch.mobile = mobile;
        branch.email = email;
        branch.person = person;
        branch.location = location;
        // Country is fixed to Nepal for every entry built here.
        branch.country = "Nepal";
        branch.mapLink = mapLink;
        branch.description = description;
        // With slug "dams" and base B, this gives B + "web/dams.html", and the next two lines give
        // B + "images/dams_logo.png" and B + "images/dams_cover.png".
        branch.weburl = webBaseUrl + "web/" + slug + ".html";
        branch.image = webBaseUrl + "images/" + slug + "_logo.png";
        branch.cover_image = webBaseUrl + "images/" + slug + "_cover.png";
        return branch;
    }

    /**
     * Leaves client_id at 0 and every field besides name and telephone at the empty default from
     * Branch.
     */
    private Branch namedBranch(String name, String telephone) {
        Branch branch = new Branch(name);
        branch.telephone = telephone;
        return branch;
    }
}
