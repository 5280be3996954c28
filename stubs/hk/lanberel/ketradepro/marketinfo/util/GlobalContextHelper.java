/*
 * Stand-in for GlobalContextHelper of the maker's market-info library, which can't be had here:
 * a small working replacement with only the members this app calls.
 */
package hk.lanberel.ketradepro.marketinfo.util;

import android.content.Context;
import android.content.Intent;

import hk.com.lanberel.ExtendedApplication;

public final class GlobalContextHelper {

	/** The app's context */
	public static Context getGlobalContext() {
		return ExtendedApplication.getAppContext();
	}

	/** An Intent of the action with the two string extras */
	public static Intent buildIntent(String action, String key1, String value1, String key2, String value2) {
		return new Intent(action).putExtra(key1, value1).putExtra(key2, value2);
	}
}
