package app.ui2;

/**
 * SalesOptionsRenderer's submit click, written from its two calls: the values of the first three
 * states handed to the three-argument callback (guess: the order as passed; the fourth state is
 * handed in and not read, nothing says what it is for).
 */
public final class FormSubmitAction implements M5.a_2 {
    private final M5.f_2 onSubmit;
    private final v0.V_2 first;
    private final v0.V_2 second;
    private final v0.V_2 third;

    public FormSubmitAction(M5.f_2 onSubmit, v0.V_2 first, v0.V_2 second, v0.V_2 third, v0.V_2 fourth, int kind) {
        this.onSubmit = onSubmit;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        onSubmit.e(first.getValue(), second.getValue(), third.getValue());
        return y5.p_2.a;
    }
}
