/*
 * Composable content lambda that draws one text line for a JSON item. Variant 0 draws a label
 * chosen from the item's "type"; any other variant draws "ID " followed by the item's id.
 */
package app.ui2;

public final class QrResultContent implements M5.e {
    public final int variant;
    public final com.google.gson.JsonObject $item;

    public QrResultContent(com.google.gson.JsonObject jsonObject, int i) {
        this.variant = i;
        this.$item = jsonObject;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // When the low two bits of the int equal 2 (for example 6) and composer.C() is
                // true, only composer.T() is called and no text is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // A type of exactly "text" gives "Text"; any other type gives "QR hodnota".
                    s0.H3_2.b(AiSettingsScreens.getStringProperty(this.$item, "type").equals("text") ? "Text" : "QR hodnota", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    s0.H3_2.b("ID ".concat(AdPreviewKt.getConfigString(this.$item, "id")), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((s0.O3_2) composer2.l(s0.P3_2.a)).l, composer2, 0, 0, 65534);
                    break;
                } else {
                    composer2.T();
                    break;
                }
        }
        return y5.p_2.a;
    }
}
