package app.ui2;

// Simple holder for storing mutable string value
public final class StringHolder {
    /**
     * The field is public and unset until written, so it starts as null.
     */
    public String value;
}
