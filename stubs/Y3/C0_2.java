// Stand-in: Y3.C0_2 is kotlin.ResultKt under a minified name.
package Y3;

public final class C0_2 {
    private C0_2() {
    }

    /** throwOnFailure */
    public static void c(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** createFailure */
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
