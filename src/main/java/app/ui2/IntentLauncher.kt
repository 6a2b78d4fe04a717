package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlin.jvm.functions.Function1

internal class IntentLauncher(
    private val context: Context,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        // Every kind expects a String; any other input throws ClassCastException.
        val value = input as String
        when (kind) {
            // Kinds 0 and 2 and the default branch do the same thing. An unresolvable URI here
            // shows a message instead of opening anything.
            0 -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            1 -> launch(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")))
            2 -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            // Only kind 3 sanitises the URL and catches SecurityException. If sanitising or intent
            // building yields null, nothing is opened and no message is shown.
            3 -> {
                val sanitizedUrl = value.sanitizeUrl()
                val intent = sanitizedUrl?.browserIntent()
                if (intent != null) {
                    try {
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        Toast.makeText(context, "Webov\u00fd prohl\u00ed\u017ee\u010d nen\u00ed dostupn\u00fd.", Toast.LENGTH_LONG).show()
                    } catch (_: SecurityException) {
                        Toast.makeText(context, "Webov\u00fd prohl\u00ed\u017ee\u010d nen\u00ed dostupn\u00fd.", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
        }
        return Unit
    }

    private fun launch(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, "Aplikace nen\u00ed dostupn\u00e1.", Toast.LENGTH_LONG).show()
        }
    }
}
