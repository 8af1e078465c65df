/*
 * LinkedHashMap subclass, so iteration follows insertion order; create() returns a new empty map.
 */
package collect;

import java.util.LinkedHashMap;

/**
 * 一个键对应一组值（值是集合）
 */
public class ListMultimap extends LinkedHashMap<Object, Object> {
    public static ListMultimap create() {
        return new ListMultimap();
    }
}
