/*
 * Carries the arguments for one text input field. When invoked, it passes them to
 * FareComposables.showTextInputField, with the composer taken from the first argument; the second
 * argument is ignored.
 */
package app.ui2;

public final class FormFieldContent implements M5.e {
    public final String label;
    public final String value;
    public final M5.c_2 onChange;
    public final boolean enabled;
    public final int maxLines;
    public final boolean readOnly;
    public final int changed;
    public final int modifierFlags;

    /**
     * The parameter i2 becomes the field changed, which invoke ORs with 1. The parameter named
     * changed becomes modifierFlags, which is passed unaltered. invoke also passes readOnly before
     * maxLines, the reverse of the constructor order.
     */
    public FormFieldContent(String str, String value, M5.c_2 onChange, boolean enabled, int maxLines, boolean readOnly, int i2, int changed) {
        this.label = str;
        this.value = value;
        this.onChange = onChange;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.readOnly = readOnly;
        this.changed = i2;
        this.modifierFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 $composer = (v0.n_2) obj;
        FareComposables.INSTANCE.showTextInputField(this.label, this.value, (kotlin.jvm.functions.Function1) this.onChange, this.enabled, this.readOnly, this.maxLines, $composer, v0.b_2.D(this.changed | 1), this.modifierFlags);
        return y5.p_2.a;
    }
}
