/*
 * Receives the purchase SDK's callbacks, turns each outcome code into a result text, and on a
 * successful purchase adds gold in Cocos2dxHelper's key-value storage according to the returned
 * pay code. The constructor casts the given Context to AppActivity, and the billing, query and
 * unsubscribe callbacks each end by calling dismissProgressDialog on it. Only init completion
 * reaches IAPHandler, as a message with what 10000 and the text as obj; the other results are
 * printed to standard output.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxHelper;

public class IAPListener implements OnPurchaseListener {
	/**
	 * Log tag for the billing, init and query callbacks.
	 */
	private final String TAG = "IAPListener";

	private AppActivity context;
	private IAPHandler iapHandler;

	/**
	 * The Context must be an AppActivity, or the cast throws ClassCastException.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (AppActivity) context;
		this.iapHandler = iapHandler;

	}

	/**
	 * These four download and apply hooks do nothing; only the finish callbacks act.
	 */
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	/**
	 * Success is any of the three codes tested below; any other code replaces the text with
	 * Purchase.getReason(code) and adds no gold. Adding gold also needs a non-null orderInfo.
	 */
	@Override
	public void onBillingFinish(String code, HashMap orderInfo) {

		// 商品购买完成
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// True when code matches none of the three, compared case-insensitively.
		if (!("1030000".equalsIgnoreCase(code) ||
				"1020000".equalsIgnoreCase(code)) && !"1090003".equalsIgnoreCase(code)
		) {
			result = "订购结果：" + Purchase.getReason(code);

		} else if (orderInfo != null) {

			// Each order field is appended only when present and not blank after trim; the
			// untrimmed value is what gets appended.
			String s = (String) orderInfo.get("LeftDay");
			if ((s != null) && (s.trim().length() != 0)) {
				result = result + ",剩余时间 ： " + s;
			}
			s = (String) orderInfo.get("OrderId");
			if ((s != null) && (s.trim().length() != 0)) {
				result = result + ",OrderID ： " + s;
			}

			// Kept in its own variable because it also selects the gold amount below.
			String paycode = (String) orderInfo.get("Paycode");
			if ((paycode != null) && (paycode.trim().length() != 0)) {
				result = result + ",Paycode:" + paycode;
			}
			s = (String) orderInfo.get("TradeID");
			if ((s != null) && (s.trim().length() != 0)) {
				result = result + ",tradeID:" + s;
			}
			String orderType = (String) orderInfo.get("OrderType");
			if ((orderType != null) && (orderType.trim().length() != 0)) {
				result = result + ",ORDERTYPE:" + orderType;
			}

			// credit gold for the purchased pay code
			if (paycode != null) {
				// Each branch reads "gold", defaulting to 100 when unset, and writes it back
				// increased. With no stored gold, pay code ...902 stores 100 + 10 = 110 and sets
				// OnlyOnce1 true. Only the first two codes set a flag; an unlisted code leaves
				// gold unchanged.
				if (paycode.equals("30000917184901")){
					Cocos2dxHelper.setBoolForKey("OnlyOnce",true);
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+1);
				}

				else if(paycode.equals("30000917184902")) {
					Cocos2dxHelper.setBoolForKey("OnlyOnce1",true);
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+10);
				}
				else if (paycode.equals("30000917184903")){
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+20);
				}
				else if(paycode.equals("30000917184904")){
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+30);
				}
				else if(paycode.equals("30000917184905")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+100);
				}
				else if(paycode.equals("30000917184906")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+200);
				}
				else if(paycode.equals("30000917184907")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+300);
				}
				else if(paycode.equals("30000917184908")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+400);
				}
				else if(paycode.equals("30000917184909")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+500);
				}
				else if(paycode.equals("30000917184910")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+800);
				}
				else if(paycode.equals("30000917184911")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+1250);
				}
				else if(paycode.equals("30000917184912")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+2500);
				}
				else if(paycode.equals("30000917184913")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+5000);
				}
				else if(paycode.equals("30000917184914")) {
					Cocos2dxHelper.setIntegerForKey("gold",Cocos2dxHelper.getIntegerForKey("gold",100)+25000);
				}
			}
		}
		// Runs on failure as well as success, after any gold is written.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(String status) {
		// 初始化完成
		Log.d(TAG, "Init finish, status code = " + status);
		// obtainMessage binds the message to iapHandler, so sendToTarget delivers it there.
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(status);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(String code, HashMap orderInfo) {

		// 查询完成

		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// compareTo is case-sensitive, unlike the billing check; code must be non-null, and on a
		// match orderInfo is read without a null check.
		if (code.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			String s = (String) orderInfo.get("LeftDay");
			if ((s != null) && (s.trim().length() != 0)) {
				result = result + ",剩余时间 ： " + s;
			}
			s = (String) orderInfo.get("OrderId");
			if ((s != null) && (s.trim().length() != 0)) {
				result = result + ",OrderID ： " + s;
			}
			s = (String) orderInfo.get("Paycode");
			if ((s != null) && (s.trim().length() != 0)) {
				result = result + ",Paycode:" + s;
			}
		}
		// A query only prints its result; it adds no gold.
		System.out.println(result);
		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(String code) {
		// 退订完成
		String result = "退订结果：" + Purchase.getReason(code);
		// Prints the reason text for the code before dismissing the dialog.
		System.out.println(result);
		context.dismissProgressDialog();
	}

}
