package hk.com.lanberel.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hk.com.lanberel.ExtendedApplication;
import hk.com.lanberel.res.R;
import hk.com.lanberel.ui.ListActionListener;
import hk.com.lanberel.util.AppActivityAccess;
import hk.com.lanberel.xml.model.cash_io_enq_response_cash;

import java.util.ArrayList;

/**
 * Binds cash_io_enq_response_cash records into cash in/out rows with alternating row colours.
 */
public final class CashIoAdapter extends BaseAdapter {
	
	static String TITLE_LABEL = "Title";
	
	static String VALUE_LABEL = "Value";
	
	private ListActionListener listener;
	
	private ArrayList<cash_io_enq_response_cash> data = null;
	
	/** The layout ID of a single cell */
	protected int cellLayoutResId = 0;

	public CashIoAdapter() {
		super();
	}

	/**
	 * Sets the same field as setListActionInterface, so whichever is called last wins.
	 */
	public void setCallback (ListActionListener callback) {
		this.listener = callback;
	}
	/**
	 * Sets the layout of each cell
	 * 
	 * @param resId
	 *            The resource ID
	 */
	public void setCellLayoutResourceId (int resId) {
		this.cellLayoutResId = resId;
	}

	/**
	 * Sets the listener to receive events for the list
	 * 
	 * @param obj
	 *            An object implementing the list action callback interface.
	 */
	public void setListActionInterface (ListActionListener obj) {
		this.listener = obj;
	}

	/**
	 * Sets the list of contents for the data list to consume
	 * 
	 * @param newInstance
	 *            a list of data objects
	 */
	public void setDataObject (ArrayList<cash_io_enq_response_cash> newInstance) {
		this.data = newInstance;
	}

	@Override
	public int getCount() {
		if (data == null) {
			return 0;
		} else {
			return data.size();
		}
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

		if (data == null) {
			return null;
		}else if(position >= data.size()){
			return null;		
		}
		// The View Holder
		CashIoViewHolder holder;

		if (convertView == null) {
			
			// A positive cellLayoutResId replaces the default cash_io_item. 0 means unset.
			if ( this.cellLayoutResId > 0 ) {
				
				convertView = AppActivityAccess.getActivity().getLayoutInflater().inflate(this.cellLayoutResId, parent, false); // cellLayoutResId from the outside
			
			} else {
				
				convertView = AppActivityAccess.getActivity().getLayoutInflater().inflate(R.layout.cash_io_item, parent, false);
			
			}
			
			// Alternative layout
			if (ExtendedApplication.altCashIoStyle) {
				// This replaces whichever layout was inflated above, so a custom cell layout is
				// ignored while altCashIoStyle is set.
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_io_item_alt, parent, false);
			}
			// Instance The View Holder
			holder = new CashIoViewHolder();
			convertView.setTag(holder);
				
			// Every layout used here must contain all five cash_io_* ids, or clear() below throws
			// on a null view.
			holder.titleText = convertView.findViewById(R.id.cash_io_title);
			holder.statusText = convertView.findViewById(R.id.cash_io_status);
			holder.tranTypeText = convertView.findViewById(R.id.cash_io_tran_type);
			holder.amountText = convertView.findViewById(R.id.cash_io_amount);
			holder.timeText = convertView.findViewById(R.id.cash_io_time);
			// Records the position the view was first created for. It is not updated when the view
			// is reused.
			holder.position = position;
		} else {
			holder = (CashIoViewHolder) convertView.getTag();
			
		}

		// Then, Fill In Different Value According To The Specific Type
		holder.model = data.get(position);
		// Clearing first means any field not reached after a failure below shows blank instead of
		// the previous record's value.
		holder.clear();
	
		try {
			
			Context context = ExtendedApplication.getAppContext();
			
			// Set Up Value Onto TextView
			holder.titleText.setText(String.format("%s %s", context.getString(R.string.cash_io_id_label), holder.model.id));
			// Same model for Withdraw & Deposit so just check the name
			// tran_type is matched by substring, so any value containing "Withdraw" counts as a
			// withdrawal. Withdraw is checked before Deposit.
			if(holder.model.tran_type.contains("Withdraw"))
				holder.timeText.setText(String.format("%s %s",context.getString(R.string.cash_io_withdraw_time), holder.model.create_time));
			else if(holder.model.tran_type.contains("Deposit"))
				holder.timeText.setText(String.format("%s %s",context.getString(R.string.cash_io_deposit_time), holder.model.create_time));
			else
				holder.timeText.setText("");

			holder.amountText.setText(String.format("%s %s", holder.model.ccy, holder.model.amount));
			
			// "N" and "Y" have their own captions, and any other value gets cash_io_status_other.
			// A null status throws into the catch, leaving status and type blank while title, time
			// and amount stay filled.
			if (holder.model.status.equals("N")) {
				holder.statusText.setText(context.getString(R.string.cash_io_status_no));
			} else if (holder.model.status.equals("Y")) {
				holder.statusText.setText(context.getString(R.string.cash_io_status_yes));
			} else {
				holder.statusText.setText(context.getString(R.string.cash_io_status_other));
			}

			if(holder.model.tran_type.contains("Withdraw"))
				holder.tranTypeText.setText(context.getString(R.string.cash_io_withdraw));
			else if(holder.model.tran_type.contains("Deposit"))
				holder.tranTypeText.setText(context.getString(R.string.cash_io_deposit));
			else
				holder.tranTypeText.setText("");
		
		}catch(Exception e){
			e.printStackTrace();
		}

		// Alternate row background colors
		if (position % 2 == 0) {

			convertView.setBackgroundColor(ExtendedApplication.getInstance().getApplicationContext().getResources().getColor(R.color.row_background_even));
			
			// Change Background Color
			if (ExtendedApplication.themedRowColors) {
				convertView.setBackgroundColor(resolveThemeColor(ExtendedApplication.getCurrentActivity(), R.attr.listRowEvenColor));
			}
			// Alternative Background Color
			if (ExtendedApplication.altCashIoStyle) {
				convertView.setBackgroundColor(resolveThemeColor(ExtendedApplication.getCurrentActivity(), R.attr.altListRowEvenColor));
			}
			
		} else {
			
			convertView.setBackgroundColor(ExtendedApplication.getInstance().getApplicationContext().getResources().getColor(R.color.row_background_odd));
			// Change Background Color
			if (ExtendedApplication.themedRowColors) {
				convertView.setBackgroundColor(resolveThemeColor(ExtendedApplication.getCurrentActivity(), R.attr.listRowOddColor));
			}
			// Alternative Background Color
			if (ExtendedApplication.altCashIoStyle) {
				convertView.setBackgroundColor(resolveThemeColor(ExtendedApplication.getCurrentActivity(), R.attr.altListRowOddColor));
			}
			
		}

		return convertView;
	}
	// Resolves a color attribute from the context's theme
	public static int resolveThemeColor(Context context, int attrId) {
	    // Reads a single attribute from the context's theme and returns 0 (transparent) when the
	    // theme does not define it.
	    TypedArray arr =
	        context.obtainStyledAttributes(null, new int[] { attrId});
	    try {
	        return arr.getColor(0, 0);
	    } finally {
	        // Recycling in finally releases the array even if getColor throws.
	        arr.recycle();
	    }
	}
	
	/** ViewHolder Help To Increase Performance */
	public static final class CashIoViewHolder {

		public cash_io_enq_response_cash model;

		public int position = 0;

		public TextView titleText;

		public TextView statusText;

		public TextView tranTypeText;

		public TextView amountText;

		public TextView timeText;

		public void clear() {
			titleText.setText("");
			statusText.setText("");
			tranTypeText.setText("");
			amountText.setText("");
			timeText.setText("");
		}
	}

}
