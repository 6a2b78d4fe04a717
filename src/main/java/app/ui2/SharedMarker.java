/*
 * Declares no members, so implementing it only tags a type.
 */
package app.ui2;

public interface SharedMarker {
}
