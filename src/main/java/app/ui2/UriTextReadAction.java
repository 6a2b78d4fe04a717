/*
 * Coroutine body that loads JSON text from a chosen Uri. It first queries the ContentResolver for
 * the _display_name column and rejects a known name lacking the ".json" ending with a localized
 * IllegalArgumentException. It then opens the stream, reads it with AiSettingsScreens.readJsonText
 * and returns the resulting string. invoke creates a fresh instance and runs the body at once, so
 * the result comes back without suspension. Failures propagate unchanged through sneakyThrow.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.continuation.SuspendLambda;
import app.functional.CoroutineFunction2;
import kotlin.io.CloseableKt;
import app.moderation.internal.ResultUtils;
import app.numeric.IntParser;
import kotlin.Unit;

import java.io.InputStream;

public final class UriTextReadAction extends SuspendLambda implements CoroutineFunction2 {
    public final Context context;
    public final Uri uri;

    public UriTextReadAction(Context context, Uri uri, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UriTextReadAction(context, uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UriTextReadAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed into the body is thrown before the resolver is queried.
            ResultUtils.throwOnFailure(result);
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri androidUri = this.uri;
            String[] strArr = {"_display_name"};
            // The query may return null, in which case the name stays null and the extension check
            // is skipped.
            Cursor cursorQuery = contentResolver.query(androidUri, strArr, null, null, null);
            String name = null;
            if (cursorQuery != null) {
                try {
                    // Only the first row is read; an empty cursor leaves the name null.
                    if (cursorQuery.moveToFirst()) {
                        name = cursorQuery.getString(0);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursorQuery, th);
                    }
                }
                cursorQuery.close();
            }
            // The check runs only when a name is known: "data.txt" is rejected, "data.json"
            // passes, and an unknown name lets any content through to parsing.
            if (name != null && !IntParser.endsWith(name, ".json", true)) {
                throw new IllegalArgumentException("Vyberte soubor s př\u00edponou .json.");
            }
            InputStream inputStreamOpenInputStream = this.context.getContentResolver().openInputStream(this.uri);
            // A null stream is reported as an IllegalArgumentException, not the
            // IllegalStateException used for image loading.
            if (inputStreamOpenInputStream == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            String strReadJsonText;
            try {
                strReadJsonText = AiSettingsScreens.readJsonText(inputStreamOpenInputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(inputStreamOpenInputStream, th);
                }
            }
            // The stream is closed explicitly on success; the failure path closes it through
            // closeFinally.
            inputStreamOpenInputStream.close();
            return strReadJsonText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as FileNotFoundException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions leave invokeSuspend undeclared; the method
        // never returns normally.
        throw (T) thrown;
    }
}
