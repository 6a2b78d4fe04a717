/*
 * Empty marker interface with no members; it only supplies a shared type.
 */
package app.ui2;

public interface DialogState {}
