/*
 * Zero-argument click callback that passes its captured PublicCatalogEventDto to onClick and
 * returns Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicCatalogEventDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventClickHandler implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final PublicCatalogEventDto event;

    public EventClickHandler(Function1 function1, PublicCatalogEventDto publicCatalogEventDto, int i) {
        this.variant = i;
        this.onClick = function1;
        this.event = publicCatalogEventDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so the variant given to the constructor does not
        // change the outcome. A null onClick would throw when invoked.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
