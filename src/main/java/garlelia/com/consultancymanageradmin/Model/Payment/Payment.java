/*
 * A payment's title, total, remaining amount and issue date, all strings, plus its history
 * entries.
 */
package garlelia.com.consultancymanageradmin.Model.Payment;

import java.util.List;

public class Payment {
    public String title;
    public String total_amount;
    public String remaining_amount;
    public String issued_date;
    public List<PaymentHistory> histories;
}
