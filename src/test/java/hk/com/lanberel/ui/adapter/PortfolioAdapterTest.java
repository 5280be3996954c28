/*
 * Checks PortfolioAdapter's rows: their texts, the gain and loss colours, the price fallbacks, the
 * percentage switches and row reuse. Every product from product() has an average cost of 10, so a
 * price of 12.5 means a 25% gain. tearDown clears the static switches after each test.
 */
package hk.com.lanberel.ui.adapter;

import static hk.com.lanberel.ui.adapter.ListScreen.text;
import static hk.com.lanberel.ui.adapter.ListScreen.textColor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.res.R;
import hk.com.lanberel.util.ColorPalette;
import hk.com.lanberel.xml.model.portfolio_response_product;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortfolioAdapterTest {

	private final Activity activity = ListScreen.start();

	@After
	public void tearDown() {
		ListScreen.resetSwitches();
	}

	/**
	 * Package-visible so that PortfolioTapTest builds the same products; the exchange is SH, which
	 * is a market in FormatUtils.MARKETS.
	 */
	static portfolio_response_product product(String name, String price, String qty, String pl, String plPercent) {
		portfolio_response_product product = new portfolio_response_product();
		product.product_name = name;
		product.ccy = "CNY";
		product.product_code = "600000";
		product.exchange_code = "SH";
		product.avg_cost = "10";
		product.price = price;
		product.qty = qty;
		product.pl = pl;
		product.pl_percent = plPercent;
		return product;
	}

	private ListView show(portfolio_response_product... products) {
		PortfolioAdapter adapter = new PortfolioAdapter();
		adapter.setDataObject(new ArrayList<>(Arrays.asList(products)));
		return ListScreen.show(activity, adapter);
	}

	@Test
	public void showsGainLossAndDelayedPriceRows() {
		// This product has no price but a delayed price of 8, with zero profit, to check both the
		// fallback and the unchanged colour.
		portfolio_response_product delayed = product("Delayed", null, "100", "0", "0");
		delayed.delay_price = "8";
		ListView list = show(product("Gain", "12.5", "400", "1000", "25"), product("Loss", "9", "1000", "-1000", "-10"), delayed);
		int[] plColors = ColorPalette.getInstance().getPlColors(activity);

		View gain = list.getChildAt(0);
		assertEquals("Gain", text(gain, R.id.product_name));
		assertEquals("CNY", text(gain, R.id.ccy));
		assertEquals("600000", text(gain, R.id.product_code));
		assertEquals("10", text(gain, R.id.avg_cost));
		assertEquals("12.5", text(gain, R.id.price));
		assertEquals("400", text(gain, R.id.qty));
		// pl "1000" is grouped to "1,000", and pl_percent "25" is shown with two decimals and a
		// percent sign.
		assertEquals("1,000", text(gain, R.id.pl));
		assertEquals("25.00%", text(gain, R.id.pl_percent));
		// Market value is price times quantity: 12.5 × 400 = 5000, shown as "5,000".
		assertEquals("5,000", text(gain, R.id.market_value));
		assertEquals(plColors[0], textColor(gain, R.id.pl));
		assertEquals(plColors[0], textColor(gain, R.id.pl_percent));

		View loss = list.getChildAt(1);
		assertEquals("-10.00%", text(loss, R.id.pl_percent));
		assertEquals(plColors[1], textColor(loss, R.id.pl));
		assertEquals(plColors[1], textColor(loss, R.id.pl_percent));

		// The delayed price stands in for the missing one: 8 × 100 = 800, and a zero profit takes
		// the pl_unchanged colour.
		View unchanged = list.getChildAt(2);
		assertEquals("8", text(unchanged, R.id.price));
		assertEquals("800", text(unchanged, R.id.market_value));
		assertEquals(activity.getColor(R.color.pl_unchanged), textColor(unchanged, R.id.pl));
	}

	@Test
	public void priceFallsBackToPreviousCloseThenEmpty() {
		portfolio_response_product closed = product("Closed", null, "100", "0", "0");
		closed.prev_close = "7";
		ListView list = show(closed, product("None", null, "100", "0", "0"));

		// With price and delayed price both null, the previous close is used; with none of the
		// three, price and market value are empty.
		assertEquals("7", text(list.getChildAt(0), R.id.price));
		assertEquals("", text(list.getChildAt(1), R.id.price));
		assertEquals("", text(list.getChildAt(1), R.id.market_value));
	}

	@Test
	public void percentageIsComputedOnlyWithBothSwitches() {
		// calcPlPercentFromPrice on its own changes nothing: the given 30 is still shown and the
		// gain colour is kept.
		ExtendedApplication.calcPlPercentFromPrice = true;
		View row = show(product("Gain", "12.5", "400", "1000", "30")).getChildAt(0);
		assertEquals("30.00%", text(row, R.id.pl_percent));
		assertEquals(ColorPalette.getInstance().getPlColors(activity)[0], textColor(row, R.id.pl));

		// With plainPlText also on, the percentage is computed from price and cost, (12.5 − 10) /
		// 10 = 25%, and pl takes a plain TextView's default colour.
		ExtendedApplication.plainPlText = true;
		row = show(product("Gain", "12.5", "400", "1000", "30")).getChildAt(0);
		assertEquals("25.00%", text(row, R.id.pl_percent));
		assertEquals(new TextView(activity).getCurrentTextColor(), textColor(row, R.id.pl));
	}

	@Test
	public void reusedRowShowsPercentageAgainAndDropsOldMarketValue() {
		PortfolioAdapter adapter = new PortfolioAdapter();
		// Three rows are bound in turn into one reused view: an empty pl_percent, a normal row,
		// and a row whose quantity is not a number.
		adapter.setDataObject(new ArrayList<>(Arrays.asList(product("Fund", "12.5", "400", "1000", ""),
				product("Gain", "12.5", "400", "1000", "25"), product("Suspended", "12.5", "n/a", "1000", "--"))));
		ListView list = ListScreen.show(activity, adapter);

		View row = adapter.getView(0, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.pl_percent).getVisibility());
		// Reusing the view must show the percentage again and fill in the new market value.
		assertEquals(row, adapter.getView(1, row, list));
		assertEquals(View.VISIBLE, row.findViewById(R.id.pl_percent).getVisibility());
		assertEquals("5,000", text(row, R.id.market_value));
		adapter.getView(2, row, list);
		// Quantity "n/a" cannot be multiplied, so the old "5,000" must be cleared, while "--" is
		// shown as given.
		assertEquals("", text(row, R.id.market_value));
		assertEquals("--", text(row, R.id.pl_percent));
	}
}
