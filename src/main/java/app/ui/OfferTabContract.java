/*
 * Joins the tab indicator contract with the SmartRefreshLayout refresh header interface into one
 * type.
 */
package app.ui;

public interface OfferTabContract extends TabIndicator, com.scwang.smart.refresh.layout.api.RefreshHeader {
}
