/*
 * A titled folder holding a list of Document entries.
 */
package garlelia.com.consultancymanageradmin.Model.Document;

import java.util.List;

public class DocumentFolder {
    public String title;
    public List<Document> documents;
}
