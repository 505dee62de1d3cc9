// Stand-in for China Mobile's MM carrier billing SDK, which no registry serves: it bills nothing and answers unpaid.
package mm.purchasesdk;

import java.util.HashMap;

/**
 * Calls the listener back at once; order and query pick their code from the paid flag alone, and
 * nothing is billed.
 */
public class Purchase {
	private static final String INIT_OK = "100";
	private static final String UNPAID = "401";
	private static boolean paid;

	public static String getReason(String code) {
		switch (code) {
			case INIT_OK: return "初始化成功";
			case "1020000": case "1030000": case "1090003": return "订购成功";
			case "1050000": return "已购买";
			case UNPAID: return "未付费";
			default: return "未知代码 " + code;
		}
	}

	public static void init(OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public static void order(String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(paid ? "1030000" : UNPAID, answer(paycode));
	}

	public static void query(String paycode, OnPurchaseListener listener) {
		listener.onQueryFinish(paid ? "1050000" : UNPAID, answer(paycode));
	}

	public static void unsubscribe(String paycode, OnPurchaseListener listener) {
		listener.onUnsubscribeFinish(UNPAID);
	}

	private static HashMap<String, String> answer(String paycode) {
		HashMap<String, String> answer = new HashMap<>();
		answer.put("Paycode", paycode);
		return answer;
	}
}
