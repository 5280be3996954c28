package hk.com.lanberel.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hk.lanberel.ketradepro.marketinfo.util.GlobalContextHelper;
import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.FormatUtils;
import hk.com.lanberel.res.R;
import hk.com.lanberel.ui.activity.CNTradeDetailActivity;
import hk.com.lanberel.ui.cn.TradeSelection;
import hk.com.lanberel.ui.fragment.ActionBarFragment;
import hk.com.lanberel.util.ColorPalette;
import hk.com.lanberel.xml.model.portfolio_response_product;

import java.util.ArrayList;

/**
 * Binds portfolio_response_product rows into portfolio_item views. setDataObject only swaps the
 * list reference, so callers must call notifyDataSetChanged themselves.
 */
public final class PortfolioAdapter extends BaseAdapter {
	private ArrayList<portfolio_response_product> products = null;

	public void setDataObject (ArrayList<portfolio_response_product> newInstance) {
		this.products = newInstance;
	}
	public ArrayList<portfolio_response_product> getDataObject () {
		return this.products;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows before data arrives.
		if (products == null)
			return 0;
		else
			return products.size();
	}

	@Override
	public Object getItem(int position) {
		// Only valid for positions below getCount().
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids follow the order of the list rather than the product.
		return position;
	}
	/**
	 * Check The View Holder Class At Back Of This File For Detail.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Just in case if we have no data
		if (products == null) {
			return null;
		}else if(position >= products.size()){
			return null;		
		}
		final portfolio_response_product product = products.get(position);
		// View Holder
		PortfolioViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.portfolio_item, parent, false);
			// Instance The View Holder
			holder = new PortfolioViewHolder();
			// The tag keeps the holder, so a recycled convertView skips the findViewById lookups.
			convertView.setTag(holder);
			// Now Finding Every View-Item
			holder.nameText = convertView.findViewById(R.id.product_name);
			holder.currencyText = convertView.findViewById(R.id.ccy);
			holder.marketValueText = convertView.findViewById(R.id.market_value);
			holder.plText = convertView.findViewById(R.id.pl);
			holder.plPercentText = convertView.findViewById(R.id.pl_percent);
			holder.quantityText = convertView.findViewById(R.id.qty);
			holder.avgCostText = convertView.findViewById(R.id.avg_cost);
			holder.priceText = convertView.findViewById(R.id.price);
			holder.codeText = convertView.findViewById(R.id.product_code);
		} else {
			holder = (PortfolioViewHolder) convertView.getTag();
		}

		// plColor stays 0 when pl is null or not numeric, because Double.valueOf throws and the
		// catch below leaves it untouched.
		int plColor = 0;
		try {

			// Index 1 of getPlColors is used for a loss and index 0 for a gain. An exact zero uses
			// pl_unchanged.
			if (Double.valueOf(product.pl) < 0) {
			
				plColor = ColorPalette.getInstance().getPlColors(ExtendedApplication.getCurrentActivity())[1];
			
			} else if (Double.valueOf(product.pl) > 0) {
			
				plColor = ColorPalette.getInstance().getPlColors(ExtendedApplication.getCurrentActivity())[0];
			
			} else {
			
				plColor = ExtendedApplication.getCurrentActivity().getResources().getColor(R.color.pl_unchanged);
			
			}
			// Hide the percentage when there is none, and show it again on a reused row
			if (TextUtils.isEmpty(product.pl_percent)) {
				holder.plPercentText.setVisibility(View.GONE);
			} else {
				holder.plPercentText.setVisibility(View.VISIBLE);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}

		// Now Processing Different Value
		
		holder.nameText.setText(product.product_name);
		holder.currencyText.setText(product.ccy);
		holder.plText.setText(FormatUtils.formatNumber(product.pl, 3));
		String currentPrice = "";
		
		// The price falls back from live price to delayed price to previous close. It is an empty
		// string when all three are null.
		if (product.price != null){
			currentPrice = product.price;
		}else if (product.delay_price != null) {
			currentPrice = product.delay_price;
		}else if (product.prev_close != null) {
			currentPrice = product.prev_close;
		}else{
			currentPrice = "";
		}
		// The percentage is computed from price against avg_cost only when both flags are set.
		// Otherwise the server's pl_percent is shown to two decimals, or as sent when it is not a
		// number, and nothing is written when it is empty.
		if (ExtendedApplication.calcPlPercentFromPrice && ExtendedApplication.plainPlText) {
			holder.plPercentText.setText(String.format("%.02f",calculatePercentChange(currentPrice, product.avg_cost))+"%");	
		}else if (!TextUtils.isEmpty(product.pl_percent)){
			try {
				holder.plPercentText.setText(String.format("%.02f",Float.parseFloat(product.pl_percent))+"%");
			} catch (NumberFormatException err) {
				holder.plPercentText.setText(product.pl_percent);
			}
		}

		holder.quantityText.setText(FormatUtils.formatNumber(product.qty, 3));
		// This app shows the exchange code next to the product code
		if (ExtendedApplication.getAppContext().getPackageName().equals("hk.com.lanberel.igbsc.trade")) {
			
			// This package shows "code.exchange" and packs "avg/current" into priceText, leaving
			// avgCostText untouched.
			holder.codeText.setText(product.product_code + "." + product.exchange_code);
			holder.priceText.setText(product.avg_cost + "/" + currentPrice);
		}else{
				
			holder.codeText.setText(product.product_code);
			holder.avgCostText.setText(product.avg_cost);
			holder.priceText.setText(currentPrice);
		}
		// Processing For Market Value
		
		try {
			// Market value is price × qty, e.g. "12.5" × "400" gives 5000.0 before formatting. If
			// either value fails to parse, the text is cleared.
			double price = Double.parseDouble(currentPrice);
			double quantity = Double.parseDouble(product.qty);
			holder.marketValueText.setText(FormatUtils.formatNumber(price * quantity + "", 3));
		} catch (Exception err) {
			holder.marketValueText.setText("");
			err.printStackTrace();
		}

		// Are We Asked To Set The Color?
		if (!ExtendedApplication.plainPlText) {
			holder.plText.setTextColor(plColor);
			holder.plPercentText.setTextColor(plColor);
		}

		// A tap stores the product in TradeSelection. If CNTradeDetail is already showing, it
		// broadcasts reloadDatainTrade instead of starting another activity.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TradeSelection.getInstance().setProduct_code(product.product_code);
				TradeSelection.getInstance().setExchange_code(product.exchange_code);
				TradeSelection.getInstance().setProduct_name(product.product_name);

				if (ExtendedApplication.getCurrentActivity().getClass().toString().contains("CNTradeDetail")) {
					GlobalContextHelper.getGlobalContext().sendBroadcast(GlobalContextHelper.buildIntent("reloadDatainTrade", "currentMarket", product.exchange_code, "currentName", product.product_name));
					
				} else {

					// A negative market index means the exchange is unknown, so nothing opens and
					// only a log line is written.
					if (FormatUtils.getMarketIndex(product.exchange_code) >= 0) {
						Intent mIntent = new Intent(ExtendedApplication.getCurrentActivity(), CNTradeDetailActivity.class);
						mIntent.putExtra(ActionBarFragment.EXTRA_SHOW_BACK, true);
						mIntent.putExtra(ActionBarFragment.EXTRA_SHOW_SIDE_MENU, false);
						mIntent.putExtra("initTab", FormatUtils.getMarketIndex(product.exchange_code));
						ExtendedApplication.getCurrentActivity().startActivity(mIntent);
					} else {
						Log.e("Helper", "Cannot find market " + product.exchange_code);
					}

				}
				
			}
		});

		return convertView;
	}

	// ViewHolder Help To Increase Performance
	public static final class PortfolioViewHolder {

		private TextView nameText, currencyText, marketValueText, plText, plPercentText;
		private TextView quantityText, avgCostText;
		private TextView priceText;
		private TextView codeText;
		
	}
	
	// Percentage change of the current price against the average cost
	private static Double calculatePercentChange(String currentPrice, String avgCost){
		// Returns (current − avg) / avg × 100, e.g. 11 against 10 gives 10.0. Input that fails to
		// parse gives 0.0. A zero avg gives infinity or NaN rather than an exception, since double
		// division does not throw.
		try {
            double cP = Double.parseDouble(currentPrice);
            double aC = Double.parseDouble(avgCost);
            return ((cP - aC)/aC * 100);
		}catch (Exception e) {
            return 0.0;
        }
    }
}
