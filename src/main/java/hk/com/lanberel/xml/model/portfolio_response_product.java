/*
 * Public string fields with no logic; the numbers stay unparsed strings and are null until
 * assigned.
 */
package hk.com.lanberel.xml.model;

/** A product of the portfolio */
public class portfolio_response_product {

	public String product_name, ccy, pl, pl_percent;

	public String price, delay_price, prev_close, avg_cost, qty;

	public String product_code, exchange_code;
}
