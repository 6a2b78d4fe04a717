/*
 * Holds five static ComposableLambda wrappers and one packed accent colour. Each wrapper pairs a
 * content block from ButtonLambda2 or TrainsetSetupContent with a false flag and its own fixed
 * integer key. The colour is read from CatalogUi once, when the class first initialises, and every
 * field is built in declaration order.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class ColorTokens {
    public static final ComposableLambda primaryColor = new ComposableLambda(ButtonLambda2.savePanelName, false, 1668462068);
    public static final ComposableLambda secondaryColor = new ComposableLambda(TrainsetSetupContent.loadStopsLabel, false, 678271005);
    public static final ComposableLambda surfaceColor = new ComposableLambda(ButtonLambda2.removeServiceType, false, -1911191169);
    public static final ComposableLambda errorColor = new ComposableLambda(ButtonLambda2.addServiceType, false, -1669908073);
    /** The accent colour (packed) of a screen's small headings (ManagedEventFilterPanel). */
    public static final long accent = CatalogUi.INSTANCE.getAccentColor();
    public static final ComposableLambda onSurfaceColor = new ComposableLambda(TrainsetSetupContent.saveStopSettingsLabel, false, 435627589);
}
