/*
 * Replays OrganizationSitePreviewBlock for one block with its start, end and duration when invoke
 * is called with a composer. All four values are set at construction.
 */
package app.ui2;

import cz.valrator.kontrola.data.OrganizationSitePreviewBlockDto;

public final class SitePreviewAction implements M5.e {
    public final long duration;
    public final long end;
    public final OrganizationSitePreviewBlockDto block;
    public final long start;

    /**
     * Parameters come in the order start, end, duration, which is the order invoke passes them on,
     * even though duration is declared first among the fields.
     */
    public SitePreviewAction(OrganizationSitePreviewBlockDto block, long start, long end, long duration, int mask) {
        this.block = block;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        int changedInstance = v0.b_2.D(1);
        AdPreviewKt.OrganizationSitePreviewBlock(this.block, this.start, this.end, this.duration, composer, changedInstance);
        return y5.p_2.a;
    }
}
