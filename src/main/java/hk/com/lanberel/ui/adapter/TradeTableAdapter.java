/*
 * Binds order-book style rows (title, price, quantity and volume) to a list whose look depends on
 * a mode string given to the constructor. In "market" mode each new row is sized for ten rows and
 * the middle two are highlighted. In "trade" mode rows are sized for five and take buy or sell
 * backgrounds. Any other mode, including the default empty string, sizes for five and only colours
 * prices. getView sizes a row once when it is inflated, and recolours and refills it on every
 * call.
 */
package hk.com.lanberel.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.res.R;
import hk.com.lanberel.util.ThemeColors;
import hk.com.lanberel.xml.model.CNTradeTableModel;

import java.util.ArrayList;

public final class TradeTableAdapter extends BaseAdapter {
	private ArrayList<CNTradeTableModel> data = null;
	/**
	 * Empty by default, so the no-argument constructor gets neither market nor trade styling.
	 */
	private String mode="";
	/**
	 * Only written in getView when a row is inflated; it holds the row count used to divide the
	 * parent's height.
	 */
	private int rowCount = 0;
	
	public TradeTableAdapter(){
		super();
	}
	public TradeTableAdapter(String mode){
		super();
		this.mode=mode;
	}
	public void setDataObject (ArrayList<CNTradeTableModel> newInstance) {
		this.data = newInstance;
	}
	public ArrayList<CNTradeTableModel> getDataObject () {
		return this.data;
	}

	@Override
	public int getCount() {
		if (data == null)
			return 0;
		else
			return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Just in case if we have no data
		if (data == null) {
			return null;
		}else if(position >= data.size()){
			return null;		
		}
	
		final CNTradeTableModel cNTradeTableModel = data.get(position);
		// ViewHolder
		TradeTableViewHolder holder;
		// Rows are sized when they are first created, and coloured and filled on every call
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cn_trade_table_item, parent, false);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Split the parent's height evenly between the rows
			if (mode.equals("market")) {
				rowCount = 10;
			} else {
				rowCount = 5;
			}

			// Integer division comes first: a 503-pixel parent in market mode gives 503 / 10 = 50,
			// minus 3, so each row is 47 pixels high. The parent's height is read only when the
			// row is created, so later size changes do not resize existing rows.
			params.height = parent.getHeight() / rowCount - 3;
			convertView.setLayoutParams(params);
			
			
			// Instance The View Holder
			holder = new TradeTableViewHolder();
			convertView.setTag(holder);
			// Now Finding Every View-Item
			holder.titleText = convertView.findViewById(R.id.trade_title);
			holder.priceText = convertView.findViewById(R.id.stock_price);
			holder.quantityText = convertView.findViewById(R.id.stock_qty);
			holder.volumesText = convertView.findViewById(R.id.stock_volumes);
		} else {
			// Recycled views must be rows from this adapter, since their tag is cast to
			// TradeTableViewHolder.
			holder = (TradeTableViewHolder) convertView.getTag();
		}
		String orderType = cNTradeTableModel.getOrderType();

		// Order type "B" colours the price as a buy and "S" as a sell; in trade mode the whole row
		// also takes the matching background drawable.
		if (orderType.equals("B")) {
			holder.priceText.setTextColor(ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.buyPriceColor));
			if (mode.equals("trade")) {
				convertView.setBackgroundResource(R.drawable.trade_buy_background);
			}
		} else if (orderType.equals("S")) {
			holder.priceText.setTextColor(ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.sellPriceColor));
			if (mode.equals("trade")) {
				convertView.setBackgroundResource(R.drawable.trade_sell_background);
			}
		}
		if (mode.equals("market")) {
			
			// In market mode positions 4 and 5 are the middle two of ten rows. They get
			// highlight backgrounds, and their price colour overrides the buy/sell colour set
			// above. A reused row elsewhere loses its highlight.
			if (position == 4) {
				convertView.setBackgroundColor(ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.highlightRowBackgroundUpper));
				holder.priceText.setTextColor(ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.highlightPriceColor));
			} else if (position == 5) {
				convertView.setBackgroundColor(ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.highlightRowBackgroundLower));
				holder.priceText.setTextColor(ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.highlightPriceColor));
			} else {
				convertView.setBackground(null);
			}

		}
		holder.titleText.setText(cNTradeTableModel.getTitle());
		holder.priceText.setText(cNTradeTableModel.getStockPrice());
		holder.quantityText.setText(cNTradeTableModel.getStockQty());
		// The volume is wrapped in brackets, e.g. "1200" shows as "(1200)".
		holder.volumesText.setText("(" + cNTradeTableModel.getStockVolumes() + ")");

		return convertView;
		
	}

	/** ViewHolder Help To Increase Performance */
	public static final class TradeTableViewHolder {

		private TextView titleText, priceText, quantityText, volumesText;

	}

}
