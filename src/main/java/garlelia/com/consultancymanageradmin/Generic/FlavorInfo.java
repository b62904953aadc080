package garlelia.com.consultancymanageradmin.Generic;

public class FlavorInfo {

    /**
     * [0] title of the branch dialog, [1] placeholder of the branch spinner, [2] unused,
     * [3] title of the drawer's branches item.
     */
    public static String[] giveMeSelectBranchDetail() {
        return new String[]{"Select your branch", "Select branch", "", "Our Branches"};
    }
}
