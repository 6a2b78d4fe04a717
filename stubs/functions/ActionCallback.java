// Stand-in: functions.ActionCallback is kotlin.jvm.functions.Function0 under an invented name (execute() = invoke()).
package functions;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
    /** Implementers override invoke() or execute(); each calls the other by default. */
    @Override
    default Object invoke() {
        return execute();
    }

    default Object execute() {
        return invoke();
    }
}
