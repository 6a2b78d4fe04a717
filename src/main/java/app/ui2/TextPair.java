/*
 * Holds two public, mutable strings, each null until a caller assigns it.
 */
package app.ui2;

public final class TextPair {
   public String first;
   public String second;
}
