/*
 * Initialises the billing SDK when the activity is created and offers order, query and
 * unsubscribe, each of which shows a wait dialog and then passes a pay code to Purchase with the
 * one shared IAPListener.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import mm.purchasesdk.Purchase;

public class AppActivity extends Activity {
	private IAPListener iapListener;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iapListener = new IAPListener(this, new IAPHandler(this));
		Purchase.init(iapListener);
	}

	public void order(String paycode) {
		showProgressDialog();
		Purchase.order(paycode, iapListener);
	}

	public void query(String paycode) {
		showProgressDialog();
		Purchase.query(paycode, iapListener);
	}

	public void unsubscribe(String paycode) {
		showProgressDialog();
		Purchase.unsubscribe(paycode, iapListener);
	}

	private void showProgressDialog() {
		progressDialog = ProgressDialog.show(this, "", "请稍候...");
	}

	/**
	 * This is public so that code outside this class can call it. It needs an earlier order, query
	 * or unsubscribe, since otherwise progressDialog is still null, and it only closes the most
	 * recently shown dialog.
	 */
	public void dismissProgressDialog() {
		progressDialog.dismiss();
	}
}
