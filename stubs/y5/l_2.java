// Stand-in: y5.l_2 is kotlin.Result under a minified name (a = exceptionOrNull of a boxed result value).
package y5;

public final class l_2 {
    private l_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
