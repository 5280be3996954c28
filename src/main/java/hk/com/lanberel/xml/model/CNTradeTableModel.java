/*
 * Holds one order row as five strings fixed at construction. With no setters, a changed order
 * needs a new instance, and the values are stored as given, null included, without parsing or
 * checks.
 */
package hk.com.lanberel.xml.model;

/** An order of the order table: "B" or "S", its title, price, quantity and volumes */
public class CNTradeTableModel {

	private final String orderType, title, stockPrice, stockQty, stockVolumes;

	public CNTradeTableModel(String orderType, String title, String stockPrice, String stockQty, String stockVolumes) {
		this.orderType = orderType;
		this.title = title;
		this.stockPrice = stockPrice;
		this.stockQty = stockQty;
		this.stockVolumes = stockVolumes;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getTitle() {
		return title;
	}

	public String getStockPrice() {
		return stockPrice;
	}

	public String getStockQty() {
		return stockQty;
	}

	public String getStockVolumes() {
		return stockVolumes;
	}
}
