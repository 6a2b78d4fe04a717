/*
 * Bundles an insertion-ordered map, an insertion-ordered set, a volatile closed flag and a lock
 * object, plus a static helper that closes one AutoCloseable.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;



public final class CloseableRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean closed;
    public final Object lock = new Object();

    /**
     * A null argument is ignored. An exception from close propagates wrapped in a
     * RuntimeException.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
