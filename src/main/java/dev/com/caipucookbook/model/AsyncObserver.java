/*
 * Callbacks a list loader fires when a page arrives or fails.
 */
package dev.com.caipucookbook.model;

public interface AsyncObserver {

	public void onChanged();

	public void onError(Throwable e);

}
