package garlelia.com.consultancymanageradmin.Model;

import java.util.List;

public class NoticeResponse {
    public boolean success;
    public String message;
    public List<Notice> data;
}
