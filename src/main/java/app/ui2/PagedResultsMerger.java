/*
 * Builds a state-update function from two result pages. Applied to a CreationState, it returns a
 * copy that carries each page's results and a flag telling whether that page has a next link; all
 * other fields are passed as defaults.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreationPageDto;

import app.functions.ValueCallback2;

public final class PagedResultsMerger implements ValueCallback2 {
    public final int variant;
    public final CreationPageDto firstPage;
    public final CreationPageDto secondPage;

    public PagedResultsMerger(CreationPageDto creationPageDto, CreationPageDto creationPageDto2, int i) {
        this.variant = i;
        this.firstPage = creationPageDto;
        this.secondPage = creationPageDto2;
    }

    // Copies the state with both pages' results and whether further pages follow.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 puts 0 in the int argument after each results list and passes -181 as
                // the last-but-one argument. Any other variant puts 1 there and passes -253. A
                // page whose getNext() is null yields false for its flag.
                return CreationState.copyWithDefaults((CreationState) obj, null, null, this.firstPage.getResults(), 0, this.firstPage.getNext() != null, this.secondPage.getResults(), 0, this.secondPage.getNext() != null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, 0, null, 0, null, 0, null, null, null, null, 0, null, 0, false, null, null, null, false, -181, 8191);
            default:
                return CreationState.copyWithDefaults((CreationState) obj, null, null, this.firstPage.getResults(), 1, this.firstPage.getNext() != null, this.secondPage.getResults(), 1, this.secondPage.getNext() != null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, 0, null, 0, null, 0, null, null, null, null, 0, null, 0, false, null, null, null, false, -253, 8191);
        }
    }
}
