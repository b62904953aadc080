/*
 * Plain data holder that pairs a client and a student with a message string and a long timestamp,
 * all as public fields.
 */
package garlelia.com.consultancymanageradmin.Model;

import garlelia.com.consultancymanageradmin.Chat.Student;

public class MessageResponse {
    public garlelia.com.consultancymanageradmin.Chat.Client client;
    public Student student;
    public String message;
    public long timestamp;
}
