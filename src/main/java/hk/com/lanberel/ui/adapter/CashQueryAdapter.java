/*
 * Binds a list of cash query records to rows that show a tag, deal time, deal amount and deal
 * status. The caller hands a list to setDataObject, getCount reports its size, and getView
 * inflates a row once and keeps its text views in a holder on the view's tag. On every later call,
 * getView refills the text and recolours the tag and text from theme attributes, resolved against
 * the activity returned by ExtendedApplication.getActivityFor(null).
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
import hk.com.lanberel.xml.model.CNTradeQueryCashModel;

import java.util.ArrayList;

public final class CashQueryAdapter extends BaseAdapter {
	/**
	 * Null until setDataObject is called; getCount then reports zero rows.
	 */
	private ArrayList<CNTradeQueryCashModel> data = null;

	public void setDataObject (ArrayList<CNTradeQueryCashModel> newInstance) {
		this.data = newInstance;
	}
	/**
	 * Returns the same list reference passed to setDataObject, not a copy.
	 */
	public ArrayList<CNTradeQueryCashModel> getDataObject () {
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
		// The position doubles as the id, so ids follow row order rather than the records.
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
	
		final CNTradeQueryCashModel cNTradeQueryCashModel = data.get(position);
		// ViewHolder
		CashQueryViewHolder holder;
		// A new row is inflated without being attached to the parent, since the list view adds it
		// itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cn_trade_query_cash_item, parent, false);
			// Instance The View Holder
			holder = new CashQueryViewHolder();
			convertView.setTag(holder);
			// Now Finding Every View-Item
			holder.tagText = convertView.findViewById(R.id.display_tag);
			holder.dealTimeText = convertView.findViewById(R.id.deal_time);
			holder.dealAmountText = convertView.findViewById(R.id.deal_amount);
			holder.dealStatusText = convertView.findViewById(R.id.deal_status);
		} else {
			holder = (CashQueryViewHolder) convertView.getTag();
		}

		// Colours are resolved on each bind and applied to every text view, so a reused row never
		// keeps the colours of the record it showed before.
		int textColor = ThemeColors.resolveColor(ExtendedApplication.getActivityFor(null), R.attr.queryTextColor);
		// White is kept for any operation other than Deposit or Withdraw.
		int bkgColor = Color.WHITE;
		
		// Exact, case-sensitive match: "deposit" or "Deposit fee" falls through to white.
		if (cNTradeQueryCashModel.getOperation_act().equals("Deposit")) {
			
			bkgColor = ThemeColors.resolveColor(ExtendedApplication.getActivityFor(null), R.attr.depositTagColor);
			
		}else if (cNTradeQueryCashModel.getOperation_act().equals("Withdraw")) {
			
			bkgColor = ThemeColors.resolveColor(ExtendedApplication.getActivityFor(null), R.attr.withdrawTagColor);
			
		}
		

		holder.tagText.setText(cNTradeQueryCashModel.getDisplayTag());
		holder.dealTimeText.setText(cNTradeQueryCashModel.getDeal_time());
		holder.dealAmountText.setText(FormatUtils.formatNumber(cNTradeQueryCashModel.getDeal_amount(),3));
		holder.dealStatusText.setText(cNTradeQueryCashModel.getDeal_status());
		
		holder.tagText.setBackgroundColor(bkgColor);
		
		holder.tagText.setTextColor(textColor);
		holder.dealTimeText.setTextColor(textColor);
		holder.dealAmountText.setTextColor(textColor);
		holder.dealStatusText.setTextColor(textColor);


		holder.tagText.setVisibility(View.VISIBLE);


		return convertView;
		
	}

	/** ViewHolder Help To Increase Performance */
	public static final class CashQueryViewHolder {

		private TextView tagText, dealTimeText, dealAmountText, dealStatusText;

	}

}
