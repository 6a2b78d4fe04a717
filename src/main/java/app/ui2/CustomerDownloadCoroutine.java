/*
 * Saves an HTTP response body as a named file in the app cache's customer-downloads folder and
 * returns that File, packaged as a two-argument suspend lambda. create rebuilds the lambda with
 * the same context, name and body for a new continuation, and invoke then runs invokeSuspend,
 * which completes in one pass without suspending.
 */
package app.ui2;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.ResponseBody;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.moderation.internal.ByteStreamCopy;
import app.moderation.internal.CloseableUtils;
import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CustomerDownloadCoroutine extends SuspendLambda implements functions.CoroutineFunction2 {

	public final Context context;
	public final String fileName;
	public final ResponseBody source;

	public CustomerDownloadCoroutine(Context context, String fileName, ResponseBody source, Continuation completion) {
		super(2, completion);
		this.context = context;
		this.fileName = fileName;
		this.source = source;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		Continuation continuation = completion;
		String fileName = this.fileName;
		ResponseBody source = this.source;
		return new CustomerDownloadCoroutine(context, fileName, source, continuation);
	}

	@Override
	public final Object invoke(Object scopeArg, Object completionArg) {
		// create ignores the scope argument and keeps only the continuation.
		CustomerDownloadCoroutine coroutine = (CustomerDownloadCoroutine) create((CoroutineScope) scopeArg, (Continuation) completionArg);
		Unit result = Unit.INSTANCE;
		return coroutine.invokeSuspend(result);
	}

	/* Copies the response stream into a file in the cache directory, closing every stream on the way. */
	@Override
	public final Object invokeSuspend(Object result) {
		try {
			CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
			// If the resumed result holds a failure, it is rethrown before any file work starts.
			ResultKt.throwOnFailure(result);
			File cacheDir = new File(context.getCacheDir(), "customer-downloads");
			cacheDir.mkdirs();
			File outputFile = new File(cacheDir, fileName);
			ResponseBody source = this.source;
			// Canonical paths resolve .. segments, so a name like ../x ends outside the folder and
			// is rejected. The appended separator also rejects a sibling such as
			// ../customer-downloads-old/x, whose path starts with the folder name but is not
			// inside it.
			if (!outputFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
				// The body is closed here because the nested block that would close it is never
				// reached.
				source.close();
				throw new IOException("Invalid file name: " + fileName);
			}
			try {
				InputStream input = source.byteStream();
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
					try {
						// On failure, each level passes the error to closeFinally for its own
						// resource and rethrows it. Resources therefore close innermost first:
						// output, then input, then body.
						ByteStreamCopy.copy(input, fileOutputStream);
					} catch (Throwable copyError) {
						CloseableUtils.closeFinally(fileOutputStream, copyError);
						throw copyError;
					}
					fileOutputStream.close();
				} catch (Throwable outputError) {
					CloseableUtils.closeFinally(input, outputError);
					throw outputError;
				}
				input.close();
			} catch (Throwable inputError) {
				CloseableUtils.closeFinally(source, inputError);
				throw inputError;
			}
			// The success path closes in the same order: output, input, then the body.
			source.close();
			return outputFile;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/* Rethrows checked exceptions without declaring them. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original throwable leaves unchanged, checked or
		// not. The RuntimeException return type only lets callers write throw; the method never
		// returns normally.
		throw (T) thrown;
	}

}
