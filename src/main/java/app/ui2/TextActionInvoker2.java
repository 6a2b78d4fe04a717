/*
 * Renders one of two text fields from AiSettingsScreens with the captured title, message, click
 * handler and modifier. It picks labeledTextField for kind 0 and inputField for any other kind.
 */
package app.ui2;

public final class TextActionInvoker2 implements M5.e {

    public final int kind;
    public final String title;
    public final String message;
    public final M5.c_2 onClick;
    public final androidx.compose.ui.Modifier icon;
    public final int flags;

    public TextActionInvoker2(String str, String str2, M5.c_2 function1, androidx.compose.ui.Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.message = str2;
        this.onClick = function1;
        this.icon = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is always set on the captured flags before they are passed on, so flags 4
                // is passed as 5.
                AiSettingsScreens.labeledTextField(this.title, this.message, this.onClick, this.icon, composer, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                AiSettingsScreens.inputField(this.title, this.message, this.onClick, this.icon, composer2, v0.b_2.D(this.flags | 1));
                return y5.p_2.a;
        }
    }
}
