/*
 * Test helpers shared by the adapter tests. start builds a resumed plain activity, show puts a
 * ListView with the adapter on screen, and the rest read colours and texts off the rows.
 */
package hk.com.lanberel.ui.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hk.com.lanberel.ExtendedApplication;

import org.robolectric.Robolectric;

/** A screen of the app showing a list, as a screen binds an adapter to its list */
final class ListScreen {

	static Activity start() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	static ListView show(Activity activity, ListAdapter adapter) {
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		// Running queued main-thread work lets the list lay out its rows; without it, getChildAt
		// would return null.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	static void resetSwitches() {
		ExtendedApplication.altCashIoStyle = false;
		ExtendedApplication.themedRowColors = false;
		ExtendedApplication.calcPlPercentFromPrice = false;
		ExtendedApplication.plainPlText = false;
	}

	static int themeColor(Context context, int attr) {
		TypedValue value = new TypedValue();
		// Passing true follows references, so an attribute that points at a colour resource yields
		// the colour value in data.
		context.getTheme().resolveAttribute(attr, value, true);
		return value.data;
	}

	static int background(View view) {
		// Throws ClassCastException unless the background is a plain colour drawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int textColor(View row, int id) {
		return ((TextView) row.findViewById(id)).getCurrentTextColor();
	}
}
