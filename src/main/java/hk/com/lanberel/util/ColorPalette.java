/*
 * A single shared instance resolves the gain and loss colour resources through the given context
 * on each call and returns a new two-element array.
 */
package hk.com.lanberel.util;

import android.content.Context;

import hk.com.lanberel.res.R;

/** The app's colours for profit and loss */
public final class ColorPalette {

	private static final ColorPalette instance = new ColorPalette();

	public static ColorPalette getInstance() {
		return instance;
	}

	/** {gain colour, loss colour} */
	public int[] getPlColors(Context context) {
		return new int[] { context.getColor(R.color.pl_up), context.getColor(R.color.pl_down) };
	}
}
