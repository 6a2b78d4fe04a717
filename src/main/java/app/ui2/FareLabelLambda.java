/*
 * Acts as a two-argument callback that shows one label for a RegularFareListDto: kind 0 shows the
 * name label and any other kind shows the price label. Both branches pass the dto, a field key and
 * a Czech literal text to PrintExportActions.fieldLabel, then hand the result to s0.H3_2.b.
 */
package app.ui2;

import cz.valrator.kontrola.data.RegularFareListDto;

public final class FareLabelLambda implements M5.e {
    public final int kind;
    public final RegularFareState scope;
    public final RegularFareListDto dto;

    /**
     * Unlike the other callbacks here, kind comes from the caller. 0 selects the "name" key and
     * every other value selects "price".
     */
    public FareLabelLambda(RegularFareState scope, RegularFareListDto dto, int kind) {
        this.kind = kind;
        this.scope = scope;

        this.dto = dto;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    // Draws nothing when the low two bits of changed are 2 and composer.C() is
                    // true; in that case only T() is called.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        s0.H3_2.b(PrintExportActions.fieldLabel(this.dto, "name", "N\u00e1zev ceny"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }

                    return y5.p_2.a;
                }
            default:
                {
                    v0.n_2 composer = (v0.n_2) p1;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                        composer.T();
                    } else {
                        // Same call as the name branch except for the key "price" and its literal
                        // text.
                        s0.H3_2.b(PrintExportActions.fieldLabel(this.dto, "price", "Cena"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131070);
                    }

                    return y5.p_2.a;
                }
        }
    }
}
