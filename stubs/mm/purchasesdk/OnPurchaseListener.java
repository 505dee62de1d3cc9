// Stand-in for the listener of China Mobile's MM carrier billing SDK, which no registry serves.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String code, HashMap arg1);

	void onInitFinish(String status);

	void onQueryFinish(String code, HashMap arg1);

	void onUnsubscribeFinish(String code);
}
