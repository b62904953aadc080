package garlelia.com.consultancymanageradmin.Model.Document;

public class DocumentFolder {
    public String title;
}
