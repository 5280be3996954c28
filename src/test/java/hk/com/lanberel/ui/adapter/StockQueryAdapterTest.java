/*
 * Binds CNTradeQueryStockModel rows through StockQueryAdapter and checks the names, codes, grouped
 * amount, translated status, tag caption and background, and a shared text colour. The last test
 * calls the status translation on the model directly.
 */
package hk.com.lanberel.ui.adapter;

import static hk.com.lanberel.ui.adapter.ListScreen.background;
import static hk.com.lanberel.ui.adapter.ListScreen.text;
import static hk.com.lanberel.ui.adapter.ListScreen.textColor;
import static hk.com.lanberel.ui.adapter.ListScreen.themeColor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import hk.com.lanberel.res.R;
import hk.com.lanberel.xml.model.CNTradeQueryStockModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockQueryAdapterTest {

	private final Activity activity = ListScreen.start();

	/**
	 * Every model shares time and amount, so rows differ only by operation, product and status
	 * code.
	 */
	private static CNTradeQueryStockModel stock(String operation, String name, String code, String status) {
		CNTradeQueryStockModel model = new CNTradeQueryStockModel();
		model.setOperation_act(operation);
		model.setProduct_name(name);
		model.setProduct_code(code);
		model.setDeal_time("2026-12-01 10:00");
		model.setDeal_amount("20000");
		model.setDeal_status(status);
		return model;
	}

	private ListView show(CNTradeQueryStockModel... models) {
		StockQueryAdapter adapter = new StockQueryAdapter();
		adapter.setDataObject(new ArrayList<>(Arrays.asList(models)));
		return ListScreen.show(activity, adapter);
	}

	@Test
	public void showsDepositAndWithdrawRows() {
		ListView list = show(stock("Deposit", "Ping An Bank", "000001", "Y"), stock("Withdraw", "Kweichow Moutai", "600519", "N"));
		int textColor = themeColor(activity, R.attr.queryTextColor);

		View deposit = list.getChildAt(0);
		assertEquals("Ping An Bank", text(deposit, R.id.product_name));
		assertEquals("000001", text(deposit, R.id.product_code));
		assertEquals("2026-12-01 10:00", text(deposit, R.id.deal_time));
		// "20000" is grouped to "20,000", with no decimals added.
		assertEquals("20,000", text(deposit, R.id.deal_amount));
		// Status "Y" is translated here, unlike the cash query rows, which show the status as
		// given.
		assertEquals("Completed", text(deposit, R.id.deal_status));
		assertEquals("Deposit", text(deposit, R.id.display_tag));
		assertEquals(themeColor(activity, R.attr.depositTagColor), background(deposit.findViewById(R.id.display_tag)));
		// All six texts, the tag included, are expected in the theme's queryTextColor.
		for (int id : new int[] { R.id.product_name, R.id.product_code, R.id.deal_time, R.id.deal_amount, R.id.deal_status, R.id.display_tag }) {
			assertEquals(textColor, textColor(deposit, id));
		}

		View withdraw = list.getChildAt(1);
		assertEquals("Kweichow Moutai", text(withdraw, R.id.product_name));
		assertEquals("Pending", text(withdraw, R.id.deal_status));
		assertEquals("Withdraw", text(withdraw, R.id.display_tag));
		assertEquals(themeColor(activity, R.attr.withdrawTagColor), background(withdraw.findViewById(R.id.display_tag)));
	}

	@Test
	public void translatesStatusByCode() {
		// These read strings through ExtendedApplication's context, which the running test app
		// provides, so no list is needed.
		assertEquals("Pending", stock("Deposit", "A", "1", "N").getTranslatedDeal_Status());
		assertEquals("Completed", stock("Deposit", "A", "1", "Y").getTranslatedDeal_Status());
		// Any code other than Y or N, here C, gives the third caption.
		assertEquals("Unknown", stock("Deposit", "A", "1", "C").getTranslatedDeal_Status());
	}
}
