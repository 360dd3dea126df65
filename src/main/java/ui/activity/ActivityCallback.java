/*
 * Declares callbacks for readiness, closing, coded errors, key/value results and cancellation,
 * plus an Activity getter and a title setter.
 */
package ui.activity;

import android.app.Activity;

public interface ActivityCallback {
	
	public void onReady();

	public void onClose();
	
	public void onError(int code, String message);
	
	public void onResult(final String key,final String value);
	
	public void onCancel();
	
	public Activity getActivity2();
	
	public void setTitle(String title);

}
