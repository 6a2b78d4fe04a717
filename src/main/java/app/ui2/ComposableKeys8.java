package app.ui2;

/**
 * Label holder HeaderSlot reads its first dialog's dismiss button from (it sets the dialog's flag back);
 * the class existed nowhere, written from that call; the word is a guess.
 */
public abstract class ComposableKeys8 {
    public static final D0.i textField = new D0.i(new ButtonLabel("Zrušit"), false, 1601960306);
}
