package app.ui2;

import java.io.File;

/**
 * Coroutine body that passes the file to ApkUpdater.install on each run.
 */
public final class CacheFileCleanup extends E5.j_2 implements M5.e {
    public final ApkUpdater storage;

    public final File file;

    public CacheFileCleanup(ApkUpdater apkUpdater, File file, C5.d_2 continuation) {
        super(2, continuation);
        this.storage = apkUpdater;
        this.file = file;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 continuation) {
        return new CacheFileCleanup(this.storage, this.file, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CacheFileCleanup) create((W5.v_2) coroutineScope, (C5.d_2) continuation)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D5.a_2 coroutineSingletons = D5.a_2.COROUTINE_SUSPENDED;
        Y3.C0_2.c(result);
        // The file is used exactly as it was captured at construction.
        ApkUpdater.install(this.storage, this.file);
        return y5.p_2.a;
    }
}
