// Stand-in: app.numeric.IntParser is kotlin.text.StringsKt (kotlin-stdlib) under an invented name; only the members the code calls.
package app.numeric;

public final class IntParser {
    private IntParser() {
    }

    /** kotlin.text.StringsKt.endsWith(String, String, Boolean) */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
