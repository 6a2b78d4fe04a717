/*
 * Replays fifteen captured values to SystemErrorScreen.errorListFilterBar when invoked with a
 * v0.n_2, in the order the constructor receives them. The changedFlags constructor argument is not
 * stored, so the changed value is the fixed v0.b_2.D(907567489) on every call.
 */
package app.ui2;

import cz.valrator.kontrola.data.SystemErrorListDto;

/** Composable lambda forwarding the captured values to the system error list composable. */
public final class SystemErrorListLambda implements M5.e {
    /**
     * Fields are declared in a different order from the constructor, which assigns each by name,
     * so only the parameter order matters to callers.
     */
    public final M5.a_2 onSecondary;
    public final M5.c_2 actionContent;
    public final M5.a_2 onPrimary;
    public final boolean cancelable;
    public final SystemErrorListDto dto;
    public final M5.c_2 footerContent;
    public final String title;
    public final M5.c_2 codeContent;
    public final String footer;
    public final M5.a_2 onDismiss;
    public final String code;
    public final String message;
    public final M5.c_2 titleContent;
    public final M5.c_2 messageContent;
    public final boolean dismissible;

    public SystemErrorListLambda(SystemErrorListDto dto, String title, M5.c_2 titleContent, String message,
            M5.c_2 messageContent, String code, M5.c_2 codeContent, String footer,
            M5.c_2 footerContent, M5.a_2 onDismiss, boolean dismissible, boolean cancelable,
            M5.c_2 actionContent, M5.a_2 onPrimary, M5.a_2 onSecondary, int changedFlags) {
        this.dto = dto;
        this.title = title;
        this.titleContent = titleContent;
        this.message = message;
        this.messageContent = messageContent;
        this.code = code;
        this.codeContent = codeContent;
        this.footer = footer;
        this.footerContent = footerContent;
        this.onDismiss = onDismiss;
        this.dismissible = dismissible;
        this.cancelable = cancelable;
        this.actionContent = actionContent;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The second argument must be an Integer; its value is never used, and a null or other
        // type fails at the cast or the getClass call.
        v0.n_2 ui = (v0.n_2) o;
        ((Integer) o2).getClass();
        int $changed = v0.b_2.D(907567489);
        M5.a_2 onPrimary = this.onPrimary;
        M5.a_2 onSecondary = this.onSecondary;
        // Nothing returned by errorListFilterBar is kept; y5.p_2.a is returned instead.
        SystemErrorScreen.errorListFilterBar(
                dto, title, titleContent, message, messageContent, code,
                codeContent, footer, footerContent, onDismiss, dismissible,
                cancelable, actionContent, onPrimary, onSecondary, ui,
                $changed
        );
        return y5.p_2.a;
    }
}
