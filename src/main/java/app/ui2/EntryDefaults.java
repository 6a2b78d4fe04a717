package app.ui2;

/**
 * The flags value its callers read into a local before their work; no caller uses the value, so
 * it is written here from the callers only (0, no flags).
 */
public final class EntryDefaults {
    public static final int flags = 0;

    private EntryDefaults() {
    }
}
