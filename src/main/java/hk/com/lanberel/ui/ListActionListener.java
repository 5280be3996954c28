package hk.com.lanberel.ui;

/** Receives the events of a list */
public interface ListActionListener {
}
