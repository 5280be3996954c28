/*
 * Checks that TradeTableAdapter builds order rows correctly in each mode, running under
 * Robolectric in an Activity from ListScreen.start(). The table helper hands the adapter a list of
 * orders, then adds one view per item to a laid-out vertical LinearLayout. The tests then check
 * row heights, text, price text colours and row backgrounds. Some tests also hand an existing row
 * back to getView as the convertView, to check that recycled rows drop the styling of their old
 * order.
 */
package hk.com.lanberel.ui.adapter;

import static hk.com.lanberel.ui.adapter.ListScreen.background;
import static hk.com.lanberel.ui.adapter.ListScreen.text;
import static hk.com.lanberel.ui.adapter.ListScreen.textColor;
import static hk.com.lanberel.ui.adapter.ListScreen.themeColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;

import hk.com.lanberel.res.R;
import hk.com.lanberel.xml.model.CNTradeTableModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeTableAdapterTest {

	private final Activity activity = ListScreen.start();

	/** The table: a vertical LinearLayout 1000 px high holding a row per order */
	private LinearLayout table(TradeTableAdapter adapter, String... orderTypes) {
		ArrayList<CNTradeTableModel> orders = new ArrayList<>();
		for (int i = 0; i < orderTypes.length; i++) {
			// Each order gets its type, a title made of the type plus its 1-based position, price
			// "10." plus the index, quantity "100" and volume position; index 0 of "S" gives "S",
			// "S1", "10.0", "100", "1".
			orders.add(new CNTradeTableModel(orderTypes[i], orderTypes[i] + (i + 1), "10." + i, "100", String.valueOf(i + 1)));
		}
		adapter.setDataObject(orders);
		LinearLayout table = new LinearLayout(activity);
		table.setOrientation(LinearLayout.VERTICAL);
		activity.setContentView(table);
		// The fixed 480 by 1000 parent is laid out before rows are added, so the row heights
		// asserted below are measured against a known parent size.
		table.layout(0, 0, 480, 1000);
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row for every position.
			table.addView(adapter.getView(i, null, table));
		}
		return table;
	}

	/**
	 * Trade-mode rows carry a BitmapDrawable background, so the colour is read from its top-left
	 * pixel; a row with no background or another drawable type makes this cast or call throw.
	 */
	private static int backgroundPixel(View row) {
		return ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void marketModeShowsTenRowsWithHighlightedMiddle() {
		TradeTableAdapter adapter = new TradeTableAdapter("market");
		LinearLayout table = table(adapter, "S", "S", "S", "S", "S", "B", "B", "B", "B", "B");

		assertEquals(10, table.getChildCount());
		for (int i = 0; i < 10; i++) {
			View row = table.getChildAt(i);
			assertEquals(97, row.getLayoutParams().height);
			assertEquals("(" + (i + 1) + ")", text(row, R.id.stock_volumes));
			// Rows 4 and 5 (the last sell and the first buy) take the highlight colour; rows above
			// take the sell colour and rows below the buy colour.
			int price = i == 4 || i == 5 ? R.attr.highlightPriceColor : i < 5 ? R.attr.sellPriceColor : R.attr.buyPriceColor;
			assertEquals(themeColor(activity, price), textColor(row, R.id.stock_price));
		}
		assertEquals("S1", text(table.getChildAt(0), R.id.trade_title));
		assertEquals("10.0", text(table.getChildAt(0), R.id.stock_price));
		assertEquals("100", text(table.getChildAt(0), R.id.stock_qty));
		assertEquals(themeColor(activity, R.attr.highlightRowBackgroundUpper), background(table.getChildAt(4)));
		assertEquals(themeColor(activity, R.attr.highlightRowBackgroundLower), background(table.getChildAt(5)));
		// Rows outside the middle pair get no background at all.
		assertNull(table.getChildAt(3).getBackground());

		// The highlighted row is reused for position 3, so its background and highlight colour
		// must both be cleared.
		View reused = adapter.getView(3, table.getChildAt(4), table);
		assertNull(reused.getBackground());
		assertEquals(themeColor(activity, R.attr.sellPriceColor), textColor(reused, R.id.stock_price));
	}

	@Test
	public void tradeModeHasBuySellBackgroundsAndOtherModesNone() {
		LinearLayout trade = table(new TradeTableAdapter("trade"), "B", "B", "S", "S", "S");
		assertEquals(197, trade.getChildAt(0).getLayoutParams().height);
		int buy = backgroundPixel(trade.getChildAt(0));
		int sell = backgroundPixel(trade.getChildAt(2));
		assertEquals(0xFFC8E6C9, buy);
		assertEquals(0xFFFFCDD2, sell);

		// The no-argument constructor gives neither market nor trade mode: rows keep the 197 px
		// height but have no background.
		LinearLayout other = table(new TradeTableAdapter(), "B", "S", "B", "S", "B");
		assertEquals(197, other.getChildAt(0).getLayoutParams().height);
		assertNull(other.getChildAt(0).getBackground());
		assertNull(other.getChildAt(1).getBackground());
	}

	@Test
	public void handedBackRowShowsTheNewOrder() {
		TradeTableAdapter adapter = new TradeTableAdapter("trade");
		LinearLayout table = table(adapter, "B", "S");
		ArrayList<CNTradeTableModel> newer = new ArrayList<>();
		newer.add(new CNTradeTableModel("B", "Buy 1", "11.5", "300", "7"));
		adapter.setDataObject(newer);

		// A sell row is reused for a buy order, so its background, colour and every text field
		// must switch to the new order.
		View row = adapter.getView(0, table.getChildAt(1), table);
		assertEquals(0xFFC8E6C9, backgroundPixel(row));
		assertEquals(themeColor(activity, R.attr.buyPriceColor), textColor(row, R.id.stock_price));
		assertEquals("Buy 1", text(row, R.id.trade_title));
		assertEquals("11.5", text(row, R.id.stock_price));
		assertEquals("300", text(row, R.id.stock_qty));
		assertEquals("(7)", text(row, R.id.stock_volumes));
	}
}
