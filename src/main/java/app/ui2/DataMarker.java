/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package app.ui2;

public interface DataMarker {
}
