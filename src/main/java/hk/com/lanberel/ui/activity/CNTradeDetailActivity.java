/*
 * Shows a product name, the product code held in TradeSelection and a market code. It fills them
 * first from the launch intent and then again on each reloadDatainTrade broadcast while the
 * activity exists. The receiver is registered at the end of onCreate, after the views are found,
 * and unregistered in onDestroy, so a broadcast never reaches show before its views are set.
 */
package hk.com.lanberel.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import hk.com.lanberel.FormatUtils;
import hk.com.lanberel.res.R;
import hk.com.lanberel.ui.cn.TradeSelection;
import hk.com.lanberel.ui.fragment.ActionBarFragment;

/**
 * The CN trade detail screen: the selected product and the market of tab "initTab". While it
 * lives, "reloadDatainTrade" switches it to the market and product that the broadcast carries.
 */
public class CNTradeDetailActivity extends Activity {

	private TextView nameText, codeText, marketText;

	private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			show(intent.getStringExtra("currentName"), intent.getStringExtra("currentMarket"));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cn_trade_detail);
		nameText = findViewById(R.id.product_name);
		codeText = findViewById(R.id.product_code);
		marketText = findViewById(R.id.market);

		if (getIntent().getBooleanExtra(ActionBarFragment.EXTRA_SHOW_BACK, false)) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// initTab indexes MARKETS directly, so it must be 0 or 1; a missing extra gives 0, which
		// is "SH".
		show(TradeSelection.getInstance().getProduct_name(), FormatUtils.MARKETS[getIntent().getIntExtra("initTab", 0)]);

		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
		registerReceiver(reloadReceiver, new IntentFilter("reloadDatainTrade"), Context.RECEIVER_NOT_EXPORTED);
	}

	/** Shows the product's name, the selected product's code and the market */
	private void show(String name, String market) {
		nameText.setText(name);
		// The code always comes from TradeSelection and never from the broadcast, so a sender must
		// update the selection before broadcasting.
		codeText.setText(TradeSelection.getInstance().getProduct_code());
		marketText.setText(market);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(reloadReceiver);
		super.onDestroy();
	}
}
