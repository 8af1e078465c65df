/*
 * Immutable trio of cache settings, a maximum count, a load factor and an access-order flag,
 * stored as given without range checks.
 */
package config;

public class CacheConfig {
    public final int maxCount;
    public final float loadFactor;
    public final boolean accessOrder;

    public CacheConfig(int maxCount, float loadFactor, boolean accessOrder) {
        this.maxCount = maxCount;
        this.loadFactor = loadFactor;
        this.accessOrder = accessOrder;
    }
}
