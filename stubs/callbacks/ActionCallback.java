// Stand-in: callbacks.ActionCallback is kotlin.jvm.functions.Function0 under an invented name (invoke5(), run() = invoke()).
package callbacks;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
    /** Implementers override invoke() or invoke5(); each calls the other by default. */
    @Override
    default Object invoke() {
        return invoke5();
    }

    default Object invoke5() {
        return invoke();
    }

    default Object run() {
        return invoke();
    }
}
