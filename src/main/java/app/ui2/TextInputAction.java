/*
 * Passes a JsonObject and a string, with a fixed int from v0.b_2.D, to
 * AiSettingsScreens.TextInputField for kind 0 or to PreviewMapper.TextInputPreview for kind 1. The
 * constructor's argument order alone decides kind.
 */
package app.ui2;

public final class TextInputAction implements M5.e {

    public final int kind;

    public final com.google.gson.JsonObject state;

    public final String text;

    public TextInputAction(com.google.gson.JsonObject value, String str, int i2) {
        this.kind = 0;
        this.state = value;
        this.text = str;
    }

    public TextInputAction(String str, com.google.gson.JsonObject value, int i2) {
        this.kind = 1;
        this.text = str;
        this.state = value;
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        switch (i2) {
            case 0:
                // Kind 0 uses v0.b_2.D(49) and kind 1 uses v0.b_2.D(7); neither depends on the
                // Integer argument, which is only cast.
                int changedValue = v0.b_2.D(49);
                com.google.gson.JsonObject state = this.state;
                String str = this.text;
                AiSettingsScreens.TextInputField(changedValue, state, str, composer);
                return y5.p_2.a;
            default:
                int changedValue2 = v0.b_2.D(7);
                com.google.gson.JsonObject state2 = this.state;
                String str2 = this.text;
                PreviewMapper.TextInputPreview(changedValue2, state2, str2, composer);
                return y5.p_2.a;
        }
    }
}
