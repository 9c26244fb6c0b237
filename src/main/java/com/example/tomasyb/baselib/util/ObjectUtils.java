/*
 * Emptiness test across the common container types, null included.
 */
package com.example.tomasyb.baselib.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /** null, or an empty CharSequence, Collection, Map or array. */
    public static boolean isEmpty(Object obj) {
        // The null test comes first, so getClass is never called on null. Arrays are measured by
        // reflection, so new int[0] also counts as empty. Any other object, such as Integer 0, is
        // not empty.
        return obj == null
                || obj instanceof CharSequence && ((CharSequence) obj).length() == 0
                || obj instanceof Collection && ((Collection<?>) obj).isEmpty()
                || obj instanceof Map && ((Map<?, ?>) obj).isEmpty()
                || obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
