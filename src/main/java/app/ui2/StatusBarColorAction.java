/*
 * Applies system bar colours and appearance for the main activity: the status bar gets
 * defaultColor, the navigation bar gets a colour picked from the theme flags or the branding, and
 * an insets controller chosen by API level receives two boolean settings.
 */
package app.ui2;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import cz.valrator.kontrola.MainActivity;
import cz.valrator.kontrola.data.AppBrandingDto;

public final class StatusBarColorAction implements M5.a_2 {

    public final MainActivity activity;

    public final long defaultColor;

    public final boolean isDarkTheme;

    public final boolean isHighContrast;

    public final v0.V_2 brandingState;

    public StatusBarColorAction(MainActivity activity, long defaultColor, boolean isDarkTheme, boolean isHighContrast, v0.V_2 brandingState) {
        this.activity = activity;
        this.defaultColor = defaultColor;
        this.isDarkTheme = isDarkTheme;
        this.isHighContrast = isHighContrast;
        this.brandingState = brandingState;
    }

    @Override
    public final Object a() {
        AppBrandingDto branding = (AppBrandingDto) this.brandingState.getValue();
        String primaryColor;
        if (branding != null) {
            primaryColor = branding.getPrimaryColor();
        } else {
            primaryColor = null;
        }
        // A missing branding or primary colour is replaced by an empty string before parsing, with
        // BrandingTheme.brandPrimary passed as the second argument.
        long hexColor = AiSettingsScreens.parseHexColor(primaryColor == null ? "" : primaryColor, BrandingTheme.brandPrimary);
        final Activity mainActivity = this.activity;
        mainActivity.getWindow().setStatusBarColor(O0.G_2.z(this.defaultColor));
        Window window2 = mainActivity.getWindow();
        boolean darkTheme = this.isDarkTheme;
        boolean highContrast = this.isHighContrast;
        // Dark theme takes precedence: with both flags true the navigation bar gets successColor;
        // backgroundLight is used only when high contrast is set alone, and the parsed brand
        // colour only when both are false.
        if (darkTheme) {
            hexColor = BrandingTheme.successColor;
        } else if (highContrast) {
            hexColor = BrandingTheme.backgroundLight;
        }
        window2.setNavigationBarColor(O0.G_2.z(hexColor));
        Window window3 = mainActivity.getWindow();
        mainActivity.getWindow().getDecorView();
        // Pick the insets controller implementation for the running API level.
        int sdkInt = Build.VERSION.SDK_INT;
        Y3.l6_2 controller;
        // E.g. API 34 uses W1.e0_2, API 29 uses W1.d0_2, and API 35 and above use W1.f0_2.
        if (sdkInt >= 35) {
            controller = new W1.f0_2(window3);
        } else if (sdkInt >= 30) {
            controller = new W1.e0_2(window3);
        } else {
            controller = new W1.d0_2(window3);
        }
        controller.b(false);
        // Receives true when either flag is set, e.g. dark false with high contrast true gives
        // true.
        controller.a(highContrast || darkTheme);
        return y5.p_2.a;
    }
}
