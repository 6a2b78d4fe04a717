/*
 * Unchecked exception with one fixed Czech message: draft not safely saved, email not sent.
 */
package app.ui2;

public final class DraftSaveException extends IllegalStateException {
    public DraftSaveException() {
        super("Rozepsanou zprávu se nepodařilo bezpečně uložit; email nebyl odeslán.");
    }
}
