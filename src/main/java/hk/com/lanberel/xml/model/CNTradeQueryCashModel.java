/*
 * Carries one cash record as strings set through its setters. getDisplayTag turns the operation
 * into a caption through ExtendedApplication's context, so it needs the app's onCreate to have
 * run.
 */
package hk.com.lanberel.xml.model;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.res.R;

/** A cash deposit or withdrawal of the CN trade query */
public class CNTradeQueryCashModel {

	private String operation_act, deal_time, deal_amount, deal_status;

	public String getOperation_act() {
		return operation_act;
	}

	public void setOperation_act(String operation_act) {
		this.operation_act = operation_act;
	}

	public String getDeal_time() {
		return deal_time;
	}

	public void setDeal_time(String deal_time) {
		this.deal_time = deal_time;
	}

	public String getDeal_amount() {
		return deal_amount;
	}

	public void setDeal_amount(String deal_amount) {
		this.deal_amount = deal_amount;
	}

	public String getDeal_status() {
		return deal_status;
	}

	public void setDeal_status(String deal_status) {
		this.deal_status = deal_status;
	}

	/** The app's caption for "Deposit" and "Withdraw", the operation itself for any other */
	public String getDisplayTag() {
		// Matching is exact and case-sensitive: "deposit" does not match, and an unmatched value
		// such as "Transfer", or null, comes back unchanged.
		if ("Deposit".equals(operation_act)) {
			return ExtendedApplication.getAppContext().getString(R.string.cash_io_deposit);
		} else if ("Withdraw".equals(operation_act)) {
			return ExtendedApplication.getAppContext().getString(R.string.cash_io_withdraw);
		}
		return operation_act;
	}
}
