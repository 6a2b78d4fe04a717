package app.ui2;

/** The market screen's button label (ActionButtonContent2 kind 0, the title and value saved); written from that call, guess: 'Uložit'. */
public final class ComposableSingletons$MarketScreenKt {
    public static final D0.i buttonLabel = new D0.i(new ButtonLabel("Uložit"), false, 0);

    private ComposableSingletons$MarketScreenKt() {
    }
}
