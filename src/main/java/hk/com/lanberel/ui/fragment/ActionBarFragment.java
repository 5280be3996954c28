/*
 * Keys for boolean intent extras; CNTradeDetailActivity reads EXTRA_SHOW_BACK to turn on its up
 * button.
 */
package hk.com.lanberel.ui.fragment;

/** Names of the extras that set up a screen's action bar */
public final class ActionBarFragment {

	public static final String EXTRA_SHOW_BACK = "hk.com.lanberel.EXTRA_SHOW_BACK";

	public static final String EXTRA_SHOW_SIDE_MENU = "hk.com.lanberel.EXTRA_SHOW_SIDE_MENU";
}
