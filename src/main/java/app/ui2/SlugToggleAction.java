/*
 * Calls the stored two-argument callback with the event's slug and TRUE when variant is 0, or with
 * FALSE for every other variant, and returns Unit either way. The slug is read when run is called,
 * not at construction.
 */
package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.functions.CoroutineFunction2;
import cz.valrator.kontrola.data.PublicCatalogEventDto;

public final class SlugToggleAction implements ActionCallback {
    public final int variant;
    public final CoroutineFunction2 callback;
    public final PublicCatalogEventDto event;

    public SlugToggleAction(CoroutineFunction2 coroutineFunction2, PublicCatalogEventDto publicCatalogEventDto, int i) {
        this.variant = i;
        this.callback = coroutineFunction2;
        this.event = publicCatalogEventDto;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.event.getSlug(), Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event.getSlug(), Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
