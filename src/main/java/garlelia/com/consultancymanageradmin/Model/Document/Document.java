/*
 * A document's title and its file string, as plain public fields.
 */
package garlelia.com.consultancymanageradmin.Model.Document;

public class Document {
    public String title;
    public String file;
}
