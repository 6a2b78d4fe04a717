/*
 * Builds a lookup table from OrganizationSettingsItem ordinals to the case numbers 1 through 9.
 * The array is sized to the enum's current count of values. Each slot is filled inside its own try
 * block, so a NoSuchFieldError for one slot leaves it at zero and does not stop class
 * initialization.
 */
package app.ui2;

public abstract class ScreenSectionSwitchMap {
   public static final int[] $SwitchMap$app$ui2$ScreenSection;

   static {
      int[] ordinals = new int[OrganizationSettingsItem.values().length];
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         // Ordinal 5 maps to case 1, ordinals 0 to 4 map to cases 2 to 6, and ordinals 6 to 8 map
         // to cases 7 to 9. Any slot left unset reads as 0.
         ordinals[5] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[0] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[1] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[3] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[4] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[6] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         OrganizationSettingsItem section = OrganizationSettingsItem.ACCOUNT;
         ordinals[8] = 9;
      } catch (NoSuchFieldError e) {}
      // The table is published only after every slot has been attempted, so readers never see a
      // partly filled array.
      $SwitchMap$app$ui2$ScreenSection = ordinals;
   }
}
