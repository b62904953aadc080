/*
 * A client's name and logo, with its detail record and a list of Gallery entries.
 */
package garlelia.com.consultancymanageradmin.Model;

import java.util.List;

import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;

public class Client {
    public String client_name;
    public String logo;
    public Detail detail;
    public List<Gallery> galleries;
}
