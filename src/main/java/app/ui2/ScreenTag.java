/*
 * Declares no members, so implementing it only adds this type.
 */
package app.ui2;

public interface ScreenTag {
}
