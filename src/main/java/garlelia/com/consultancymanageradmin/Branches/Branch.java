/*
 * Plain data holder for one branch: its public string fields start as empty strings rather than
 * null, client_id starts at 0, and toString returns only the name.
 */
package garlelia.com.consultancymanageradmin.Branches;

public class Branch {
    public int client_id;
    public String name = "";
    public String image = "";
    public String cover_image = "";
    public String telephone = "";
    public String mobile = "";
    public String email = "";
    public String person = "";
    public String location = "";
    public String country = "";
    public String mapLink = "";
    public String weburl = "";
    public String description = "";

    public Branch() {
    }

    public Branch(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
