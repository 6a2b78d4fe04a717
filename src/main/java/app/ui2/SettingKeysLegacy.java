/*
 * Wraps one TripSlots button and two ContentSlotLambda2 labels in D0.i instances that are built
 * once when the class initializes.
 */
package app.ui2;

public abstract class SettingKeysLegacy {
   public static final D0.i lambda0 = new D0.i(TripSlots.ACTIONS_MAP_BUTTON, false, 204165100);
   public static final D0.i lambda1 = new D0.i(ContentSlotLambda2.noServiceNoticeLabel, false, 1691069049);
   public static final D0.i lambda2 = new D0.i(ContentSlotLambda2.osmAttributionLabel, false, -1460832780);
}
