/*
 * Lazily created singleton mapping ad keys to AdInfo objects in a HashMap guarded by a read/write
 * lock; getAdInfo returns null for a null key or an absent entry.
 */
package app.ads4;

import com.openmediation.sdk.nativead.AdInfo;

import app.admodel.AdKey;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdInfoCache {
	public static AdInfoCache instance;
	public final HashMap<AdKey, AdInfo> adInfoMap = new HashMap<>();
	public final ReentrantReadWriteLock mapLock = new ReentrantReadWriteLock();

	public static synchronized AdInfoCache getInstance() {
		if (instance == null) {
			instance = new AdInfoCache();
		}
		return instance;
	}
	public final AdInfo getAdInfo(AdKey key) {
		if (key == null){
			return null;
		}
		mapLock.readLock().lock();
		AdInfo info = adInfoMap.get(key);
		mapLock.readLock().unlock();
		return info;
	}
}
