/*
 * Composable content lambda that draws a fare selection by handing its captured catalog, line
 * list, sale flag, enabled flag and pick callback, together with the composer, to
 * BookingScreenUtils.renderFareSelection.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicFareCatalogDto;

import java.util.List;

public final class FareCatalogRenderer implements M5.e {
    public final int variant;
    public final PublicFareCatalogDto $catalog;
    public final boolean $enabled;
    public final List $lines;
    public final M5.c_2 $onPick;
    public final boolean $sale;

    /**
     * The final int chooses the variant. Variant 0 and the default make the same call with the
     * same flags, so every variant renders the same way.
     */
    public FareCatalogRenderer(PublicFareCatalogDto publicFareCatalogDto, List list, boolean z, boolean z2, M5.c_2 function1, int i, int i2) {
        this.variant = i2;
        this.$catalog = publicFareCatalogDto;
        this.$lines = list;
        this.$sale = z;
        this.$enabled = z2;
        this.$onPick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = v0.b_2.D(3073);
                boolean z = this.$enabled;
                M5.c_2 function1 = this.$onPick;
                BookingScreenUtils.renderFareSelection(this.$catalog, this.$lines, this.$sale, z, function1, composer, changedFlags);
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = v0.b_2.D(3073);
                boolean z2 = this.$enabled;
                M5.c_2 function12 = this.$onPick;
                BookingScreenUtils.renderFareSelection(this.$catalog, this.$lines, this.$sale, z2, function12, composer2, changedFlags2);
                return y5.p_2.a;
        }
    }
}
