/*
 * Binds CNTradeQueryCashModel rows through CashQueryAdapter and checks each row's caption, tag
 * background, formatted amount and text colour. Every model has the same time, amount and status,
 * so only the operation varies.
 */
package hk.com.lanberel.ui.adapter;

import static hk.com.lanberel.ui.adapter.ListScreen.background;
import static hk.com.lanberel.ui.adapter.ListScreen.text;
import static hk.com.lanberel.ui.adapter.ListScreen.textColor;
import static hk.com.lanberel.ui.adapter.ListScreen.themeColor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import hk.com.lanberel.res.R;
import hk.com.lanberel.xml.model.CNTradeQueryCashModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashQueryAdapterTest {

	private final Activity activity = ListScreen.start();

	private static CNTradeQueryCashModel cash(String operation) {
		CNTradeQueryCashModel model = new CNTradeQueryCashModel();
		model.setOperation_act(operation);
		model.setDeal_time("2026-12-01 10:00");
		// This amount checks grouping: the row is expected to show "1,234,567.5", grouped and with
		// its single fraction digit kept.
		model.setDeal_amount("1234567.5");
		model.setDeal_status("Done");
		return model;
	}

	private ListView show(CNTradeQueryCashModel... models) {
		CashQueryAdapter adapter = new CashQueryAdapter();
		adapter.setDataObject(new ArrayList<>(Arrays.asList(models)));
		return ListScreen.show(activity, adapter);
	}

	@Test
	public void showsDepositAndWithdrawRows() {
		ListView list = show(cash("Deposit"), cash("Withdraw"));
		int textColor = themeColor(activity, R.attr.queryTextColor);

		View deposit = list.getChildAt(0);
		assertEquals("Deposit", text(deposit, R.id.display_tag));
		// The tag's background comes from the theme's depositTagColor attribute, not from a fixed
		// colour.
		assertEquals(themeColor(activity, R.attr.depositTagColor), background(deposit.findViewById(R.id.display_tag)));
		assertEquals("2026-12-01 10:00", text(deposit, R.id.deal_time));
		assertEquals("1,234,567.5", text(deposit, R.id.deal_amount));
		// The status is shown as given, with no translation.
		assertEquals("Done", text(deposit, R.id.deal_status));
		// All four texts are expected in the theme's queryTextColor.
		for (int id : new int[] { R.id.display_tag, R.id.deal_time, R.id.deal_amount, R.id.deal_status }) {
			assertEquals(textColor, textColor(deposit, id));
		}

		View withdraw = list.getChildAt(1);
		assertEquals("Withdraw", text(withdraw, R.id.display_tag));
		assertEquals(themeColor(activity, R.attr.withdrawTagColor), background(withdraw.findViewById(R.id.display_tag)));
	}

	@Test
	public void otherOperationShowsItselfOnWhite() {
		// An operation other than Deposit or Withdraw shows its own text, as getDisplayTag returns
		// it, on a white tag background.
		View row = show(cash("Transfer")).getChildAt(0);

		assertEquals("Transfer", text(row, R.id.display_tag));
		assertEquals(Color.WHITE, background(row.findViewById(R.id.display_tag)));
	}
}
