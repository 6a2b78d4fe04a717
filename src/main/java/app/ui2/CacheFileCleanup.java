/*
 * Coroutine body that hands a captured file to ApkUpdater.install and finishes without suspending.
 * invoke makes a fresh copy through create, bound to the given continuation, and runs it; create
 * ignores its value argument, so only the constructor decides which updater and file are used.
 */
package app.ui2;

import java.io.File;

public final class CacheFileCleanup extends E5.j_2 implements M5.e {
    public final ApkUpdater storage;

    public final File file;

    public CacheFileCleanup(ApkUpdater apkUpdater, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storage = apkUpdater;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CacheFileCleanup(this.storage, this.file, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CacheFileCleanup) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // Runs once per invocation, and nothing here checks the file before handing it over.
        this.storage.install(this.file);
        return y5.p_2.a;
    }
}
