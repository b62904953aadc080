/*
 * Pairs an int icon value with a category name, both set by the constructor.
 */
package garlelia.com.consultancymanageradmin.Model.Home;

public class Category {
    public int categoryIcon;
    public String categoryName;

    public Category(int categoryIcon, String categoryName) {
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
    }
}
