/*
 * Forwards two captured strings and a content lambda to one of four composables, each given a
 * fixed changed value from v0.b_2.D.
 */
package app.ui2;

/**
 * A lambda with two String captures invoked as (Composer, Int): forwards them
 * with the content to the composable selected by {@code kind}.
 */
public final class StringArgLambda implements M5.e {
    public final int kind;
    public final String first;
    public final M5.c_2 content;
    public final String second;

    /** Creates the kind 2 variant. */
    public StringArgLambda(String a, M5.c_2 content, String b, int n) {
        // This constructor takes content between the two strings, unlike the other one, and
        // ignores n; mixing up the two argument orders swaps first and second.
        this.kind = 2;
        this.first = a;
        this.content = content;
        this.second = b;
    }

    public StringArgLambda(String first, String second, M5.c_2 content, int changedFlags, int k) {
        this.kind = k;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Both casts run before the switch, so every kind needs a v0.n_2 and an Integer, though
        // the Integer's value is never read.
        v0.n_2 it = (v0.n_2) o;
        ((Integer) o2).getClass();
        switch (kind) {
            case 0:
                FareComposables.ActionButton2(v0.b_2.D(7), this.content, this.first, this.second, it);
                return y5.p_2.a;
            case 1:
                FareComposables.ActionButton(v0.b_2.D(7), this.content, this.first, this.second, it);
                return y5.p_2.a;
            case 2:
                FareComposables.SelectableButton(v0.b_2.D(433), this.content, this.first, this.second, it);
                return y5.p_2.a;
            // Any kind other than 0, 1 or 2 ends here in RideScreens.InputField.
            default:
                RideScreens.InputField(v0.b_2.D(49), this.content, this.first, this.second, it);
                return y5.p_2.a;
        }
    }
}
