/*
 * Holds three fixed colors and a few composable helpers. SiteEditorSheet passes a navigation slot
 * and a detail content slot to s0.V1_2.a. Two toggle helpers either wrap the given content in a
 * BrandingTheme or invoke it directly. A string check tests visibility. Each composable opens a
 * group and may call composer.T() instead of drawing when its change bits match and composer.C()
 * is true. Afterwards, if composer.u() returns a scope, it registers a lambda carrying the same
 * arguments through updateScope.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public abstract class ScreenThemeUtils {
   public static final long accentColor;
   public static final long borderColor;
   public static final long secondaryColor;

   static {
      // Each color is computed once at class load by passing a fixed long constant to O0.G_2.d.
      accentColor = O0.G_2.d(4278590260L);
      secondaryColor = O0.G_2.d(4292651074L);
      borderColor = O0.G_2.d(4287307292L);
   }

   public static final void SiteEditorSheet(int changed, M5.a_2 navigationAction, M5.a_2 contentAction, M131Application application, String firstText, String secondText, String thirdText, v0.n_2 composer, boolean flag) {
      composer.b0(-849486894);
      // Each argument adds one of two bit values to the mask, and the result is masked with 599187
      // and compared with 599186. For example, if composer.h(firstText) is true and changed lacks
      // bit 7, then 256 is added instead of 128. Bit 7 of the masked value stays 0, the comparison
      // fails and the sheet is drawn.
      if(((changed | (composer.j(application)?4:2) | (composer.i(flag)?32:16) | (composer.h(firstText)?256:128) | (composer.h(secondText)?2048:1024) | (composer.h(thirdText)?16384:8192) | (composer.j(navigationAction)?131072:65536) | (composer.j(contentAction)?1048576:524288)) & 599187) == 599186 && composer.C()) {
         composer.T();
      } else {
         // The navigation slot gets TextSlotLambda variant 17 with navigationAction. The content
         // slot gets AdminDetailContent variant 4, which receives the application, the flag,
         // contentAction and all three texts.
         s0.V1_2.a(null, D0.o_2.d(1955465110, new TextSlotLambda(17, navigationAction), composer), null, null, null, 0, 0L, 0L, null, D0.o_2.d(24701345, new AdminDetailContent(application, flag, contentAction, firstText, secondText, thirdText, 4), composer), composer, 805306416, 509);
      }
      v0.l0_2 scope = composer.u();
      if(scope != null) {
         // DetailScreenLambda repeats every argument of this call, in its own parameter order.
         scope.updateScope((kotlin.jvm.functions.Function2) new DetailScreenLambda(changed, navigationAction, contentAction, application, firstText, secondText, thirdText, flag));
      }

   }

   public static final void ToggleContentSection(int changed, D0.i content, v0.n_2 composer, boolean enabled) {
      composer.b0(-1943872636);
      // The enabled check adds 4 or 2, and masking with 19 keeps bits 0, 1 and 4. A skip needs
      // exactly 18, so bit 4 can only come from changed and the check must have added 2.
      if((((composer.i(enabled)?4:2) | changed) & 19) == 18 && composer.C()) {
         composer.T();
      } else {
         // When enabled is true the content is wrapped in BrandingTheme.DarkTheme; when false it
         // is invoked directly. The two branches pass different fixed keys to composer.Z.
         if(enabled) {
            composer.Z(249174470);
            BrandingTheme.DarkTheme((kotlin.jvm.functions.Function2) content, composer, 6);
         } else {
            composer.Z(249175725);
            content.invoke(composer, 6);
         }
         composer.q(false);
      }

      v0.l0_2 scope = composer.u();
      if(scope != null) {
         // FieldUpdateCallback gets the variant number 1 here and 0 in the Alt version, together
         // with this call's own inputs.
         scope.updateScope((kotlin.jvm.functions.Function2) new FieldUpdateCallback(enabled, content, changed, 1));
      }

   }

   public static final void ToggleContentSectionAlt(int changed, D0.i content, v0.n_2 composer, boolean enabled) {
      composer.b0(-63374756);
      if((((composer.i(enabled)?4:2) | changed) & 19) == 18 && composer.C()) {
         composer.T();
      } else {
         if(enabled) {
            composer.Z(-773594532);
            // Same shape as ToggleContentSection, but the theme used when enabled is
            // BrandingTheme.AccentTheme.
            BrandingTheme.AccentTheme((kotlin.jvm.functions.Function2) content, composer, 6);
         } else {
            composer.Z(-773593339);
            content.invoke(composer, 6);
         }
         composer.q(false);
      }

      v0.l0_2 scope = composer.u();
      if(scope != null) {
         scope.updateScope((kotlin.jvm.functions.Function2) new FieldUpdateCallback(enabled, content, changed, 0));
      }

   }

   public static final void ToggleContentDefault(boolean enabled, D0.i content, v0.n_2 composer) {
      // Passing 48 sets bits 4 and 5, so the value masked by 19 contributes 16. The skip test can
      // then pass only when the enabled check adds 2, since 2 | 16 equals 18.
      ToggleContentSection(48, content, composer, enabled);
   }

   public static final long getSecondaryColor() {
      return secondaryColor;
   }

   public static final boolean isPublicVisible(String visibility, boolean enabled) {
      // Returns true only when enabled is true and visibility is null or exactly "public"; the
      // list holds a null entry, so contains matches a null visibility. For example, ("public",
      // true) gives true, ("Public", true) gives false and (null, false) gives false.
      return enabled && kotlin.collections.ArraysKt.asList(new String[]{null, "public"}).contains(visibility);
   }
}
