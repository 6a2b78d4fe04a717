// Stand-in: app.option.ParamHolder.checkResult is kotlin.ResultKt.throwOnFailure under an invented name (a suspend lambda's first step).
package app.option;

public final class ParamHolder {
    private ParamHolder() {
    }

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
