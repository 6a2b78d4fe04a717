/*
 * Publishes one of two condition texts from a StationOrderPreview into contentState, as a Pair of
 * a fixed Czech title and the HTML body.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.ObservableState;

public final class TermsContentProvider implements Function0 {
    public final int variant;
    public final StationOrderPreview stationOrderPreview;
    public final ObservableState contentState;

    public TermsContentProvider(StationOrderPreview stationOrderPreview, ObservableState observableState, int i) {
        this.variant = i;
        this.stationOrderPreview = stationOrderPreview;
        this.contentState = observableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 uses getHtml; any other value, such as 1, uses getTermsHtml.
        switch (this.variant) {
            case 0:
                String html = this.stationOrderPreview.getConditions().getHtml();
                // A missing HTML body becomes an empty string, so the Pair's second element is
                // never null.
                if (html == null) {
                    html = "";
                }
                this.contentState.setValue(new Pair("Storno podmínky", html));
                break;
            default:
                String termsHtml = this.stationOrderPreview.getConditions().getTermsHtml();
                if (termsHtml == null) {
                    termsHtml = "";
                }
                this.contentState.setValue(new Pair("Obchodní podmínky", termsHtml));
                break;
        }
        return Unit.INSTANCE;
    }
}
