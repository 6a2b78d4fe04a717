/*
 * A coroutine body that, when run, hands the stored file to the updater's install method; create
 * copies the updater and file into a fresh instance bound to a new completion.
 */
package app.ui2;

import java.io.File;

public final class FileDeleteCoroutine extends E5.j_2 implements M5.e {
    public final ApkUpdater repository;
    public final File file;

    public FileDeleteCoroutine(ApkUpdater updater, File file, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = updater;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FileDeleteCoroutine(this.repository, this.file, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        // Each invoke builds a new instance through create and runs that instance's body at once,
        // so the receiving instance itself is never run.
        final FileDeleteCoroutine coroutine = (FileDeleteCoroutine) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) completion);
        final kotlin.Unit unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The outcome passes through Y3.C0_2.c before install is called.
        Y3.C0_2.c(outcome);
        this.repository.install(this.file);
        return y5.p_2.a;
    }
}
