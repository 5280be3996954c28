/*
 * Adds a product name and code to the cash record and translates the inherited deal status through
 * the app's string resources. getDisplayTag and the other fields come unchanged from
 * CNTradeQueryCashModel, and the translation needs the app's onCreate to have run.
 */
package hk.com.lanberel.xml.model;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.res.R;

/** A stock deposit or withdrawal of the CN trade query */
public class CNTradeQueryStockModel extends CNTradeQueryCashModel {

	private String product_name, product_code;

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_code() {
		return product_code;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	/** The deal status in the app's words: "N", "Y", or any other */
	public String getTranslatedDeal_Status() {
		// Exact match only; null, "C" and a lowercase "y" all fall to the third caption.
		if ("N".equals(getDeal_status())) {
			return ExtendedApplication.getAppContext().getString(R.string.cash_io_status_no);
		} else if ("Y".equals(getDeal_status())) {
			return ExtendedApplication.getAppContext().getString(R.string.cash_io_status_yes);
		}
		return ExtendedApplication.getAppContext().getString(R.string.cash_io_status_other);
	}
}
