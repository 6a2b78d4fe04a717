// Stands for kotlin.ResultKt (throwOnFailure) under an invented name.
package common;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** throwOnFailure: rethrows the exception a failed Result holds; any other value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
