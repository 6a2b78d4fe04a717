// Stand-in: app.functional.ActionCallback is kotlin.jvm.functions.Function0 under an invented name (run() = invoke()).
package app.functional;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
    /** Implementers override invoke() or run(); each calls the other by default. */
    @Override
    default Object invoke() {
        return run();
    }

    default Object run() {
        return invoke();
    }
}
