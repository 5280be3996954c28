/*
 * Public string fields with no logic; each stays null until assigned.
 */
package hk.com.lanberel.xml.model;

/** A record of the cash in/out enquiry */
public class cash_io_enq_response_cash {

	public String id;

	public String tran_type;

	public String create_time;

	public String ccy;

	public String amount;

	public String status;
}
