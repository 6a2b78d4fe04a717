// Stand-in: M5.ActionCallback is kotlin.jvm.functions.Function0 under an invented name (invoke2() = invoke()).
package M5;

public interface ActionCallback extends kotlin.jvm.functions.Function0<Object> {
    /** Implementers override invoke() or invoke2(); each calls the other by default. */
    @Override
    default Object invoke() {
        return invoke2();
    }

    default Object invoke2() {
        return invoke();
    }
}
