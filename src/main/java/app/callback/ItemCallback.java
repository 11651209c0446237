/*
 * Two-way outcome contract: onResult receives an EmptyResult and onError receives an AdEvent.
 */
package app.callback;

import app.result.EmptyResult;

import app.event.AdEvent;

public interface ItemCallback {

	/**
	 * 结果回调
	 */
	void onResult(EmptyResult emptyResult);

	/**
	 * 发生错误
	 */
	void onError(AdEvent e);

}
