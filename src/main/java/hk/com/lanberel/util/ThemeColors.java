/*
 * Delegates to CashIoAdapter.resolveThemeColor, so both always give the same result for a given
 * context and attribute.
 */
package hk.com.lanberel.util;

import android.content.Context;

import hk.com.lanberel.ui.adapter.CashIoAdapter;

/** Colours of theme attributes */
public final class ThemeColors {

	/** The colour the attribute has in the context's theme, 0 when the theme has none */
	public static int resolveColor(Context context, int attrId) {
		return CashIoAdapter.resolveThemeColor(context, attrId);
	}
}
