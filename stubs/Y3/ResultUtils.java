// Stand-in: Y3.ResultUtils is kotlin.ResultKt under an invented name.
package Y3;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
