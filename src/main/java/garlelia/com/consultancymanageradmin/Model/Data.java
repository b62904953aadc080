/*
 * Wrapper holding a single Client, as carried in a Login answer.
 */
package garlelia.com.consultancymanageradmin.Model;

public class Data {
    public Client client;
}
