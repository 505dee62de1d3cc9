// Stand-in for the listener of China Mobile's MM carrier billing SDK, which no registry serves.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String code, HashMap orderInfo);

	void onInitFinish(String status);

	void onQueryFinish(String code, HashMap orderInfo);

	void onUnsubscribeFinish(String code);
}
