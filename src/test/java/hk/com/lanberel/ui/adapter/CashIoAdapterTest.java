/*
 * Drives CashIoAdapter through a real ListView and reads the bound rows back. It checks the texts
 * built from each record, the row background chosen by position, and how the static switches and a
 * set cell layout change the row style. Each test gets a new activity from the field initializer.
 * tearDown clears the switches, which are static and would otherwise carry into the next test.
 */
package hk.com.lanberel.ui.adapter;

import static hk.com.lanberel.ui.adapter.ListScreen.background;
import static hk.com.lanberel.ui.adapter.ListScreen.text;
import static hk.com.lanberel.ui.adapter.ListScreen.themeColor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.res.R;
import hk.com.lanberel.xml.model.cash_io_enq_response_cash;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashIoAdapterTest {

	private final Activity activity = ListScreen.start();

	@After
	public void tearDown() {
		ListScreen.resetSwitches();
	}

	private static cash_io_enq_response_cash record(String id, String type, String status) {
		// Every record shares currency, amount and time, so rows differ only by id, type and
		// status.
		cash_io_enq_response_cash record = new cash_io_enq_response_cash();
		record.id = id;
		record.tran_type = type;
		record.create_time = "2026-12-01 10:00";
		record.ccy = "HKD";
		record.amount = "500.00";
		record.status = status;
		return record;
	}

	private ListView show(CashIoAdapter adapter, cash_io_enq_response_cash... records) {
		// Copies into an ArrayList because Arrays.asList is fixed-size; this gives the adapter a
		// modifiable list.
		adapter.setDataObject(new ArrayList<>(Arrays.asList(records)));
		return ListScreen.show(activity, adapter);
	}

	@Test
	public void showsDepositAndWithdrawRows() {
		ListView list = show(new CashIoAdapter(), record("D1", "Deposit", "Y"), record("W2", "Withdraw", "N"));

		View deposit = list.getChildAt(0);
		assertEquals("Ref. No.: D1", text(deposit, R.id.cash_io_title));
		assertEquals("Deposit Time: 2026-12-01 10:00", text(deposit, R.id.cash_io_time));
		// The amount is expected as the currency, a space and the raw amount, with no grouping or
		// rounding.
		assertEquals("HKD 500.00", text(deposit, R.id.cash_io_amount));
		assertEquals("Completed", text(deposit, R.id.cash_io_status));
		assertEquals("Deposit", text(deposit, R.id.cash_io_tran_type));
		// Position 0 takes the even background and position 1 the odd one, so the colours
		// alternate by index.
		assertEquals(activity.getColor(R.color.row_background_even), background(deposit));

		View withdraw = list.getChildAt(1);
		assertEquals("Withdraw Time: 2026-12-01 10:00", text(withdraw, R.id.cash_io_time));
		assertEquals("Pending", text(withdraw, R.id.cash_io_status));
		assertEquals("Withdraw", text(withdraw, R.id.cash_io_tran_type));
		assertEquals(activity.getColor(R.color.row_background_odd), background(withdraw));
	}

	@Test
	public void captionsByStatusAndType() {
		ListView list = show(new CashIoAdapter(), record("X1", "Transfer", "C"), record("D2", "Deposit", null));

		View other = list.getChildAt(0);
		assertEquals("Unknown", text(other, R.id.cash_io_status));
		// For an unknown type, both the type caption and the time line are expected empty, while
		// status "C" reads "Unknown".
		assertEquals("", text(other, R.id.cash_io_tran_type));
		assertEquals("", text(other, R.id.cash_io_time));

		View noStatus = list.getChildAt(1);
		assertEquals("Ref. No.: D2", text(noStatus, R.id.cash_io_title));
		assertEquals("Deposit Time: 2026-12-01 10:00", text(noStatus, R.id.cash_io_time));
		assertEquals("HKD 500.00", text(noStatus, R.id.cash_io_amount));
		// A null status gives an empty status and also an empty type caption, even though the type
		// is Deposit.
		assertEquals("", text(noStatus, R.id.cash_io_status));
		assertEquals("", text(noStatus, R.id.cash_io_tran_type));
	}

	@Test
	public void switchesAndCellLayoutChooseRowsAndColours() {
		// themedRowColors on its own swaps the resource colours for the theme's list row
		// attributes.
		ExtendedApplication.themedRowColors = true;
		ListView list = show(new CashIoAdapter(), record("D1", "Deposit", "Y"), record("W2", "Withdraw", "N"));
		assertEquals(themeColor(activity, R.attr.listRowEvenColor), background(list.getChildAt(0)));
		assertEquals(themeColor(activity, R.attr.listRowOddColor), background(list.getChildAt(1)));

		// With altCashIoStyle also on, rows use the horizontal layout and the alternate theme
		// colours.
		ExtendedApplication.altCashIoStyle = true;
		list = show(new CashIoAdapter(), record("D1", "Deposit", "Y"), record("W2", "Withdraw", "N"));
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) list.getChildAt(0)).getOrientation());
		assertEquals(themeColor(activity, R.attr.altListRowEvenColor), background(list.getChildAt(0)));
		assertEquals(themeColor(activity, R.attr.altListRowOddColor), background(list.getChildAt(1)));

		// The switches are cleared first, so only the cell layout set on the adapter can make the
		// row horizontal.
		ListScreen.resetSwitches();
		CashIoAdapter custom = new CashIoAdapter();
		custom.setCellLayoutResourceId(R.layout.cash_io_item_alt);
		list = show(custom, record("D1", "Deposit", "Y"));
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) list.getChildAt(0)).getOrientation());
		assertEquals("Ref. No.: D1", text(list.getChildAt(0), R.id.cash_io_title));
	}
}
