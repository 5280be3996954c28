/*
 * Holds static helpers: formatNumber renders numeric strings with US separators whatever the
 * device locale, and getMarketIndex maps an exchange code to its tab in MARKETS.
 */
package hk.com.lanberel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/** Number formatting and the markets of the CN trade screen */
public final class FormatUtils {

	/** The exchanges of CNTradeDetailActivity's market tabs, in tab order */
	public static final String[] MARKETS = { "SH", "SZ" };

	/**
	 * The number with grouped thousands and at most the given decimals, e.g. "1234.5678" with 3
	 * gives "1,234.568". A null or a non-number comes back unchanged.
	 */
	public static String formatNumber(String value, int decimals) {
		if (value == null) {
			return null;
		}
		try {
			// The pattern sets no minimum fraction digits, so trailing zeros are dropped: "20000"
			// gives "20,000", "500.00" with 2 gives "500", and "1234567.5" with 2 gives
			// "1,234,567.5".
			DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
			format.setMaximumFractionDigits(decimals);
			return format.format(new BigDecimal(value));
		} catch (NumberFormatException e) {
			return value;
		}
	}

	/** The market tab of the exchange, -1 when it has none */
	public static int getMarketIndex(String exchangeCode) {
		// Exact, case-sensitive match: "SZ" gives 1, while "sz" or "HK" gives -1.
		return Arrays.asList(MARKETS).indexOf(exchangeCode);
	}
}
