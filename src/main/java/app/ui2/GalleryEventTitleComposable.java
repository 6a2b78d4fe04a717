/*
 * Shows a public gallery event's title as text through s0.H3_2.b when invoked with a v0.n_2
 * composer and an int flags value.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicGalleryEventDto;

public final class GalleryEventTitleComposable implements M5.e {

    public final int kind;

    public final PublicGalleryEventDto event;

    public GalleryEventTitleComposable(PublicGalleryEventDto publicGalleryEventDto, int i2) {
        this.kind = i2;
        this.event = publicGalleryEventDto;
    }

    @Override // M5.e
    public final Object invoke(Object obj, Object obj2) {
        // Both kind branches are identical, so the int given to the constructor does not change
        // the output.
        switch (this.kind) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                // Only when the low two bits of the flags equal 2 and composer.C() returns true
                // does it call composer.T() instead of passing the title on; flags 6 gives 6 & 3 =
                // 2, while 7 gives 3 and reaches the text.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    String text = this.event.getTitle();
                    s0.H3_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                } else {
                    String text2 = this.event.getTitle();
                    s0.H3_2.b(text2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return y5.p_2.a;
        }
    }
}
