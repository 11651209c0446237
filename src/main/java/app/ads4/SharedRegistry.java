/*
 * Process-wide holder of a String-to-AdSlot map with its own read/write lock; the nested holder
 * class creates the single instance when first accessed.
 */
package app.ads4;

import nativeads.AdSlot;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SharedRegistry {
    public HashMap<String, AdSlot> configs;
    public ReentrantReadWriteLock lock;

    public SharedRegistry() {
        this.configs = new HashMap<String, AdSlot>();
        this.lock = new ReentrantReadWriteLock();
    }
    
    public static final class InstanceHolder {
        public static final SharedRegistry instance = new SharedRegistry();
    }
}
