// Stand-in for the cocos2d-x engine's Java helper, which no registry serves: keeps the user defaults in memory.
package org.cocos2dx.lib;

import java.util.HashMap;

public class Cocos2dxHelper {
	private static final HashMap<String, Object> userDefaults = new HashMap<>();

	public static void setBoolForKey(String key, boolean value) {
		userDefaults.put(key, value);
	}

	public static void setIntegerForKey(String key, int value) {
		userDefaults.put(key, value);
	}

	public static int getIntegerForKey(String key, int defaultValue) {
		return (Integer) userDefaults.getOrDefault(key, defaultValue);
	}
}
