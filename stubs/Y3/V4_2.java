// Stand-in: Y3.V4_2 is kotlin.io.CloseableKt under a minified name.
package Y3;

public final class V4_2 {
    private V4_2() {
    }

    /** closeFinally */
    public static void a(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
