/*
 * Coroutine body that reads a picked content URI into memory for upload. It first queries the
 * content resolver for the display name and declared size and rejects a declared size outside 1
 * byte to 50 MiB. It then streams the content in 32 KiB chunks, stopping with an error once more
 * than 50 MiB has been read. It returns a PrintUpload with the file name (a default if none is
 * usable), the MIME type (application/octet-stream if unknown) and the bytes, and reports every
 * failure as a thrown exception rather than a null result.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.moderation.internal.CloseableUtils;
import app.moderation.internal.ResultUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Lambda2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

public final class UploadFileReader extends SuspendLambda implements Lambda2 {
    public final Context context;
    public final Uri uri;

    public UploadFileReader(Context context, Uri uri, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new UploadFileReader(this.context, this.uri, continuation);
    }

    @Override // Lambda2
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly with Unit as the resume value; the scope argument is only cast,
        // so a non-CoroutineScope fails with ClassCastException.
        return ((UploadFileReader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any I/O is attempted.
            ResultUtils.throwOnFailure(result);
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = this.uri;
            // ContentResolver.query can return null; the code then keeps the default name and
            // leaves the declared size unknown.
            Cursor cursor = contentResolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null);
            String fileName = "obrazek";
            Long declaredSize = null;
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves both defaults in place.
                    if (cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex("_display_name");
                        Integer nameColumn = nameIndex >= 0 ? Integer.valueOf(nameIndex) : null;
                        if (nameColumn != null) {
                            String rawName = cursor.getString(nameColumn.intValue());
                            // Names are cut to 200 characters, so a 250-character name keeps only
                            // its first 200.
                            String truncatedName = rawName != null ? StringsKt.take(rawName, 200) : null;
                            if (truncatedName == null) {
                                truncatedName = "";
                            }
                            // A missing, empty or whitespace-only name keeps the default.
                            if (!StringsKt.isBlank(truncatedName)) {
                                fileName = truncatedName;
                            }
                        }
                        int sizeIndex = cursor.getColumnIndex("_size");
                        // A missing column or a null size leaves declaredSize null, which skips
                        // the declared-size check; the limit on bytes actually read still applies.
                        Integer sizeColumn = sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? Integer.valueOf(sizeIndex) : null;
                        if (sizeColumn != null) {
                            declaredSize = Long.valueOf(cursor.getLong(sizeColumn.intValue()));
                        }
                    }
                } catch (Throwable th) {
                    // Closes the cursor with the failure attached, then lets that failure
                    // propagate.
                    CloseableUtils.closeFinally(cursor, th);
                    throw th;
                }
            }
            CloseableUtils.closeFinally(cursor, null);
            if (declaredSize != null) {
                long step = 1;
                long maxSize;
                // Last value of the allowed 1..50 MiB range.
                if (step >= 52428800) {
                    maxSize = 52428800;
                } else {
                    // With step 1 the remainder is 52428800 % 1 = 0, so offset is 0 and maxSize =
                    // 52428800 - 0 = 52428800 bytes (50 × 1024 × 1024).
                    long remainder = 52428800 % step;
                    long offset = (remainder < 0 ? remainder + step : remainder) % step;
                    maxSize = 52428800 - (offset < 0 ? offset + step : offset);
                }
                long sizeValue = declaredSize.longValue();
                // For example a declared size of 0 or 52428801 throws, while 52428800 passes.
                boolean inRange = 1 <= sizeValue && sizeValue <= maxSize;
                if (!inRange) {
                    throw new IllegalArgumentException("Soubor je prázdný nebo příliš velký.");
                }
            }
            // The real bytes are read whether or not a size was declared, so a provider that
            // reports a wrong size is still caught by the running total.
            InputStream stream = contentResolver.openInputStream(uri);
            byte[] bytes;
            if (stream != null) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[32768];
                    long totalRead = 0;
                    while (true) {
                        int read = stream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        totalRead += read;
                        // Checked after each chunk is counted but before it is written, so at most
                        // 50 MiB is kept: with exactly 52428800 bytes read so far, one more byte
                        // throws.
                        if (totalRead > 52428800) {
                            throw new IllegalArgumentException("Soubor je příliš velký.");
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(stream, th);
                    throw th;
                }
                CloseableUtils.closeFinally(stream, null);
            } else {
                // openInputStream returned null, which is reported as an IllegalStateException
                // just below.
                bytes = null;
            }
            if (bytes == null) {
                throw new IllegalStateException("Soubor nelze přečíst.");
            }
            // An empty stream is rejected even when the provider declared no size.
            if (bytes.length == 0) {
                throw new IllegalArgumentException("Soubor je prázdný.");
            }
            // getType can return null; null and blank types both fall back to
            // application/octet-stream.
            String type = contentResolver.getType(uri);
            if (type == null) {
                type = "";
            }
            if (StringsKt.isBlank(type)) {
                type = "application/octet-stream";
            }
            return new PrintUpload(fileName, type, bytes);
        } catch (Throwable thrown) {
            // Every throwable, including IOExceptions from the resolver and the argument and state
            // exceptions above, is rethrown through sneakyThrow with its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
