/*
 * Stateless value type: equals accepts any instance of this class, and hashCode returns one
 * constant, so equal objects always hash alike as hash-based collections require.
 */
package app.icons;

// Logging options with fixed values; all instances are equal.
public final class LoggingOptions {
    public LoggingOptions() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof LoggingOptions;
        }
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }
}
