/*
 * Renders a SegmentQuoteDto by forwarding it, together with the composer taken from invoke's first
 * argument, to PreviewMapper. Selector 0 uses renderQuote and any other selector uses
 * renderQuoteCompact.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentQuoteDto;

public final class SegmentQuoteUpdater implements M5.e {
    public final SegmentQuoteDto $quote;
    public final int switching_field;

    public SegmentQuoteUpdater(SegmentQuoteDto segmentQuoteDto, int i, int i2) {
        this.switching_field = i2;
        this.$quote = segmentQuoteDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a v0.n_2, or the cast throws ClassCastException; both cases
        // then pass the result of v0.b_2.D(1) as the last argument.
        v0.n_2 composer = (v0.n_2) obj;

        switch (this.switching_field) {
            case 0:
                {
                    int changedFlags = v0.b_2.D(1);
                    PreviewMapper.renderQuote(this.$quote, composer, changedFlags);
                    return y5.p_2.a;
                }
            default:
                {
                    int changedFlags = v0.b_2.D(1);
                    PreviewMapper.renderQuoteCompact(this.$quote, composer, changedFlags);
                    return y5.p_2.a;
                }
        }
    }
}
