/*
 * Adapts stored catalog row arguments to a two-argument invoke: each call casts the first argument
 * to v0.n_2 and renders PrintExportActions.BoardingCatalogRow with the catalog, label, enabled
 * flag and onChange callback captured at construction.
 */
package app.ui2;

import cz.valrator.kontrola.data.BoardingCatalogDto;

public final class BoardingCatalogContent implements M5.e {
    public final int mode;
    public final BoardingCatalogDto catalog;
    public final String label;
    public final boolean enabled;
    public final M5.c_2 onChange;

    public BoardingCatalogContent(BoardingCatalogDto catalog, String label, boolean enabled, M5.c_2 onChange, int i, int mode) {
        this.mode = mode;
        this.catalog = catalog;
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches make the same call, so every mode value, including unexpected ones,
        // renders the same row.
        switch (this.mode) {
            case 0:
                v0.n_2 composer = (v0.n_2) composerArg;
                ((Integer) changed).getClass();
                PrintExportActions.BoardingCatalogRow(this.catalog, this.label, this.enabled, this.onChange, composer, v0.b_2.D(1));
                return y5.p_2.a;
            default:
                v0.n_2 composer2 = (v0.n_2) composerArg;
                ((Integer) changed).getClass();
                PrintExportActions.BoardingCatalogRow(this.catalog, this.label, this.enabled, this.onChange, composer2, v0.b_2.D(1));
                return y5.p_2.a;
        }
    }
}
