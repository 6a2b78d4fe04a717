/*
 * Builds three static D0.i values at class load. Home and profile come from ComposeActionContent
 * singletons, and settings comes from a ReservationComposables singleton. Each takes the flag
 * false and its own integer constant.
 */
package app.ui2;

public abstract class ScreenProviderRegistry {
   public static final D0.i homeProvider;
   public static final D0.i profileProvider;
   public static final D0.i settingsProvider;

   static {
      ComposeActionContent homeContent = ComposeActionContent.homeContent;
      homeProvider = new D0.i(homeContent, false, -1789774162);
      ComposeActionContent profileContent = ComposeActionContent.profileContent;
      profileProvider = new D0.i(profileContent, false, -1576157076);
      ReservationComposables settingsContent = ReservationComposables.settingsContent;
      settingsProvider = new D0.i(settingsContent, false, -1701045177);
   }
}
