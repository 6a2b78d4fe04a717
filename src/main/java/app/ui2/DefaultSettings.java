/*
 * Holds one shared D0.i built from LabelComposables.allClubsLabel, false and a fixed int.
 */
package app.ui2;

public abstract class DefaultSettings {

    public static final D0.i defaults = new D0.i(LabelComposables.allClubsLabel, false, -555961639);
}
