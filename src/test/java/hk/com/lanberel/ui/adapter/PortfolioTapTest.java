/*
 * Checks what a tap on a portfolio row does. It stores the product in TradeSelection and opens
 * CNTradeDetailActivity on the product's market tab. If the detail screen is already open, it
 * reloads it instead, and when the exchange has no tab it only logs an error.
 */
package hk.com.lanberel.ui.adapter;

import static hk.com.lanberel.ui.adapter.ListScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.ListView;

import hk.com.lanberel.res.R;
import hk.com.lanberel.ui.activity.CNTradeDetailActivity;
import hk.com.lanberel.ui.cn.TradeSelection;
import hk.com.lanberel.ui.fragment.ActionBarFragment;
import hk.com.lanberel.xml.model.portfolio_response_product;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PortfolioTapTest {

	private final Activity activity = ListScreen.start();

	private ListView show(String name, String code, String exchange) {
		portfolio_response_product product = PortfolioAdapterTest.product(name, "12.5", "400", "1000", "25");
		product.product_code = code;
		product.exchange_code = exchange;
		PortfolioAdapter adapter = new PortfolioAdapter();
		adapter.setDataObject(new ArrayList<>(Arrays.asList(product)));
		return ListScreen.show(activity, adapter);
	}

	@Test
	public void tapOpensTradeDetailOnTheProductsMarket() {
		// SH is index 0 of FormatUtils.MARKETS, so initTab is expected to be 0.
		show("Pudong Bank", "600000", "SH").getChildAt(0).performClick();

		assertEquals("600000", TradeSelection.getInstance().getProduct_code());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CNTradeDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("initTab", -1));
		assertTrue(intent.getBooleanExtra(ActionBarFragment.EXTRA_SHOW_BACK, false));
		// get must return Boolean.FALSE rather than null, because the side-menu extra is expected
		// to be present and false, not just absent.
		assertEquals(Boolean.FALSE, intent.getExtras().get(ActionBarFragment.EXTRA_SHOW_SIDE_MENU));

		// Feeding the captured intent to the detail screen checks the round trip: the name from
		// TradeSelection, the code, the market from initTab, the up button, and finishing on home.
		CNTradeDetailActivity detail = Robolectric.buildActivity(CNTradeDetailActivity.class, intent).setup().get();
		assertEquals("Pudong Bank", text(detail.getWindow().getDecorView(), R.id.product_name));
		assertEquals("600000", text(detail.getWindow().getDecorView(), R.id.product_code));
		assertEquals("SH", text(detail.getWindow().getDecorView(), R.id.market));
		assertTrue((detail.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void tapWhileTradeDetailIsOpenReloadsIt() {
		ListView list = show("Ping An Bank", "000001", "SZ");
		// A different product is selected first, so the assertions below can only pass if the tap
		// replaced it.
		TradeSelection.getInstance().setProduct_name("Pudong Bank");
		TradeSelection.getInstance().setProduct_code("600000");
		// Built without extras, so the detail screen starts on initTab 0, which is SH, before the
		// tap.
		CNTradeDetailActivity detail = Robolectric.buildActivity(CNTradeDetailActivity.class).setup().get();

		list.getChildAt(0).performClick();
		// Runs queued main-thread work so that any broadcast sent by the tap reaches the detail
		// screen before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertEquals("Ping An Bank", text(detail.getWindow().getDecorView(), R.id.product_name));
		assertEquals("000001", text(detail.getWindow().getDecorView(), R.id.product_code));
		// SZ comes from the broadcast's market extra, while the code is read from TradeSelection.
		assertEquals("SZ", text(detail.getWindow().getDecorView(), R.id.market));
	}

	@Test
	public void tapOnProductWithoutMarketOnlyLogs() {
		// HK is not in MARKETS, so getMarketIndex gives -1.
		show("HSBC", "00005", "HK").getChildAt(0).performClick();

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(ShadowLog.getLogsForTag("Helper").stream()
				.anyMatch(log -> log.type == Log.ERROR && log.msg.equals("Cannot find market HK")));
	}
}
