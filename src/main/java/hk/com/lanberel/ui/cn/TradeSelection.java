/*
 * Keeps one process-wide selection that other screens set and CNTradeDetailActivity reads. Each
 * field stays null until its setter runs, and a later set replaces the earlier value for every
 * reader.
 */
package hk.com.lanberel.ui.cn;

/** The product selected for the CN trade screen */
public final class TradeSelection {

	private static final TradeSelection instance = new TradeSelection();

	private String product_code, exchange_code, product_name;

	public static TradeSelection getInstance() {
		return instance;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public void setExchange_code(String exchange_code) {
		this.exchange_code = exchange_code;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
}
