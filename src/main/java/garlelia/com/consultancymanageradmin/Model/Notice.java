/*
 * Plain data holder for one notice: an int id plus title, description, category, file and
 * created_at, all kept as strings.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Notice {
    public int id;
    public String title;
    public String description;
    public String notice_category;
    public String file;
    public String created_at;
}
