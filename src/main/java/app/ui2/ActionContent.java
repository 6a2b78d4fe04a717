package app.ui2;

import s0.TextKt;
import v0.Composer;
import kotlin.Unit;

/** ProviderHolder's session content (written from that call): a text with a neutral word from its name. */
public final class ActionContent implements M5.Function2 {
    public static final ActionContent sessionContent = new ActionContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("Relace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
