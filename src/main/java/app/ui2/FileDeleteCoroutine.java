package app.ui2;

import java.io.File;

/**
 * Coroutine that hands the captured file to ApkUpdater.install.
 */
public final class FileDeleteCoroutine extends E5.j_2 implements M5.e {
    public final ApkUpdater repository;
    public final File file;

    public FileDeleteCoroutine(ApkUpdater updater, File file, C5.d_2 completion) {
        super(2, completion);
        this.repository = updater;
        this.file = file;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        return new FileDeleteCoroutine(this.repository, this.file, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        final FileDeleteCoroutine coroutine = (FileDeleteCoroutine) create((W5.v_2) scopeArg, (C5.d_2) completion);
        final y5.p_2 unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        D5.a_2 suspended = D5.a_2.COROUTINE_SUSPENDED;
        // Checks the resume outcome before calling install.
        Y3.C0_2.c(outcome);
        // Runs install directly inside the coroutine body, so it runs on whatever dispatcher
        // launched this coroutine.
        ApkUpdater.install(this.repository, this.file);
        return y5.p_2.a;
    }
}
