/*
 * Turns an account and a two-argument callback into a no-argument action. When the action runs, it
 * passes the account's id and an action word to the callback. The variant chooses the word: 0
 * gives "deactivate", 1 gives "reactivate" and any other value gives "resend".
 */
package app.ui2;

import cz.valrator.kontrola.data.SystemPublicAccountDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountActionTask implements Function0 {
    // Selects the account action passed to the callback.
    public final int variant;
    public final Function2 callback;
    public final SystemPublicAccountDto account;

    public AccountActionTask(Function2 callback, SystemPublicAccountDto account, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        // The id is read each time invoke runs, not when the task is built. Any variant other than
        // 0 or 1, for example 2 or -1, falls through to the resend branch.
        switch (this.variant) {
            case 0: {
                String id = this.account.getId();
                this.callback.invoke(id, "deactivate");
                return Unit.INSTANCE;
            }
            case 1: {
                String id = this.account.getId();
                this.callback.invoke(id, "reactivate");
                return Unit.INSTANCE;
            }
            default: {
                String id = this.account.getId();
                this.callback.invoke(id, "resend");
                return Unit.INSTANCE;
            }
        }
    }
}
