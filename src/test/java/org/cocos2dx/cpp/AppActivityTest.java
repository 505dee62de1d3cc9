/*
 * Robolectric tests drive AppActivity against the Purchase and Cocos2dxHelper stubs. setPaid
 * switches the stub's private static paid flag by reflection. run captures System.out while a call
 * executes and checks that the wait dialog was closed. The tests then assert on the printed text,
 * the stored gold or the latest toast, and the After hook resets paid so that a paid test cannot
 * leak into the next one.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream out = System.out;

	private void setPaid(boolean paid) throws Exception {
		Field field = Purchase.class.getDeclaredField("paid");
		field.setAccessible(true);
		field.set(null, paid);
	}

	/**
	 * The stub calls the listener before returning, so once job.run returns the dialog must
	 * already be closed and the captured text must hold the result; System.out is restored only if
	 * job does not throw.
	 */
	private String run(Runnable job) {
		System.setOut(new PrintStream(printed, true));
		job.run();
		System.setOut(out);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return printed.toString();
	}

	@After
	public void unpaid() throws Exception {
		setPaid(false);
	}

	@Test
	public void startShowsInitResult() {
		// Runs the pending main-looper messages, such as the one the IAPHandler turns into a
		// toast, so that the toast exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(ShadowToast.getTextOfLatestToast());
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidOrderCreditsGold() throws Exception {
		setPaid(true);
		// With no gold stored yet, the default of 100 is read, and the paid order must then leave
		// 110.
		int gold = Cocos2dxHelper.getIntegerForKey("gold", 100);
		run(() -> activity.order("30000917184902"));
		assertEquals(gold + 10, Cocos2dxHelper.getIntegerForKey("gold", 100));
	}

	@Test
	public void unpaidOrderCreditsNothing() {
		int gold = Cocos2dxHelper.getIntegerForKey("gold", 100);
		String result = run(() -> activity.order("30000917184914"));
		assertEquals(gold, Cocos2dxHelper.getIntegerForKey("gold", 100));
		assertTrue(result.contains("订购结果：未付费"));
	}

	@Test
	public void paidQueryReportsPurchase() throws Exception {
		setPaid(true);
		String result = run(() -> activity.query("30000917184903"));
		assertTrue(result.contains("查询成功,该商品已购买,Paycode:30000917184903"));
	}

	@Test
	public void unsubscribeReportsReason() {
		assertTrue(run(() -> activity.unsubscribe("30000917184903")).contains("退订结果：未付费"));
	}
}
