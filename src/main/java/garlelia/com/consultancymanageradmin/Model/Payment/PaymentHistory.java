/*
 * One payment entry: the amount paid and the date, both as strings.
 */
package garlelia.com.consultancymanageradmin.Model.Payment;

public class PaymentHistory {
    public String paid_amount;
    public String paid_date;
}
