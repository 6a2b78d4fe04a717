/*
 * Starts one of three activities through the stored context, chosen by the variant fixed at
 * construction: a shop web page, this app's details screen in system settings, or the location
 * source settings. It then returns the same Unit value the other lambdas return.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

// Actions opening the shop page, the app details settings or the location settings
public final class SettingsIntentAction implements M5.a_2
{
    public final Context context;
    public final int variant;

    public SettingsIntentAction( Context context, int variant )
    {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object a()
    {
        // Variant 0 opens the shop and 1 opens the app details; any other value, negatives
        // included, opens the location settings.
        switch ( this.variant )
        {
            case 0:
                Context context = this.context;
                try
                {
                    context.startActivity( PrintExportActions.buildUrlIntent( "https://store.example/obchod/" ) );
                }
                catch ( ActivityNotFoundException | SecurityException e )
                {
                    // Only the shop branch catches a failed start. The message tells the user that
                    // no web browser is available and uses the long toast duration.
                    Toast.makeText( context, "Webový prohlížeč není dostupný.", 1 ).show();
                }
                break;
            case 1:
                Context context2 = this.context;
                // The package: URI is built from getPackageName, so the settings screen opens for
                // this app and not another.
                context2.startActivity( new Intent( "android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse( "package:" + context2.getPackageName() ) ) );
                break;
            default:
                this.context.startActivity( new Intent( "android.settings.LOCATION_SOURCE_SETTINGS" ) );
                break;
        }
        return y5.p_2.a;
    }
}
