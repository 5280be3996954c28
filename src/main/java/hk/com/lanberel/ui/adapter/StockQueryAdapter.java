/*
 * Binds a list of stock query records to rows showing product name and code, deal time, deal
 * amount, a translated deal status and a tag. It follows the same flow as the cash query list:
 * setDataObject supplies the list and getCount reports its size. getView inflates a row once,
 * stores its text views in a holder on the view's tag, and refills and recolours them on every
 * call. Colours here are resolved against ExtendedApplication.getCurrentActivity().
 */
package hk.com.lanberel.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.FormatUtils;
import hk.com.lanberel.res.R;
import hk.com.lanberel.util.ThemeColors;
import hk.com.lanberel.xml.model.CNTradeQueryStockModel;

import java.util.ArrayList;

public final class StockQueryAdapter extends BaseAdapter {
	/**
	 * Null until setDataObject is called; getCount then reports zero rows.
	 */
	private ArrayList<CNTradeQueryStockModel> data = null;

	public void setDataObject (ArrayList<CNTradeQueryStockModel> newInstance) {
		this.data = newInstance;
	}
	public ArrayList<CNTradeQueryStockModel> getDataObject () {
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
		// Expects data to be set and position to be in range, because the list view asks only for
		// positions below getCount.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they move with row order.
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
		final CNTradeQueryStockModel cNTradeQueryStockModel = data.get(position);
		// ViewHolder
		StockQueryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cn_trade_query_stock_item, parent, false);
			// Instance The View Holder
			holder = new StockQueryViewHolder();
			convertView.setTag(holder);
			// Now Finding Every View-Item
			holder.productNameText = convertView.findViewById(R.id.product_name);
			holder.productCodeText = convertView.findViewById(R.id.product_code);
			holder.dealTimeText = convertView.findViewById(R.id.deal_time);
			holder.dealAmountText = convertView.findViewById(R.id.deal_amount);
			holder.translatedStatusText = convertView.findViewById(R.id.deal_status);
			holder.tagText = convertView.findViewById(R.id.display_tag);
		} else {
			// Recycled views must be rows this adapter inflated, since their tag is cast to
			// StockQueryViewHolder.
			holder = (StockQueryViewHolder) convertView.getTag();
		}

		int textColor = ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.queryTextColor);
		// Assigned in every branch below, so each bind picks a fresh tag colour.
		int bkgColor;
		
		// Exact, case-sensitive comparison against the operation name.
		if (cNTradeQueryStockModel.getOperation_act().equals("Deposit")) {
			
			bkgColor = ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.depositTagColor);
			
		}else if (cNTradeQueryStockModel.getOperation_act().equals("Withdraw")) {
			
			bkgColor = ThemeColors.resolveColor(ExtendedApplication.getCurrentActivity(), R.attr.withdrawTagColor);
			
		}else{
			
			// White is used for every other operation.
			bkgColor = Color.WHITE;
			
		}
		


		holder.productNameText.setText(cNTradeQueryStockModel.getProduct_name());
		holder.productCodeText.setText(cNTradeQueryStockModel.getProduct_code());
		holder.dealTimeText.setText(cNTradeQueryStockModel.getDeal_time());
		holder.dealAmountText.setText(FormatUtils.formatNumber(cNTradeQueryStockModel.getDeal_amount(),3));
		// Shows the translated status rather than the raw deal status used in the cash list.
		holder.translatedStatusText.setText(cNTradeQueryStockModel.getTranslatedDeal_Status());
		holder.tagText.setText(cNTradeQueryStockModel.getDisplayTag());
		
		holder.tagText.setBackgroundColor(bkgColor);
		
		// The tag and all five other text views share one colour, which is reset on each bind.
		holder.tagText.setTextColor(textColor);
		
		holder.productNameText.setTextColor(textColor);
		holder.productCodeText.setTextColor(textColor);
		holder.dealTimeText.setTextColor(textColor);
		holder.dealAmountText.setTextColor(textColor);
		holder.translatedStatusText.setTextColor(textColor);


		return convertView;
		
	}

	/** ViewHolder Help To Increase Performance */
	public static final class StockQueryViewHolder {

		private TextView productNameText, productCodeText, dealTimeText, dealAmountText, translatedStatusText, tagText;

	}

}
