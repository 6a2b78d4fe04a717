/*
 * Opens the system chooser to save or share a studio project bundle given by a Uri. invoke builds
 * a fresh instance over the same context, artifact and Uri and runs the body at once. The body
 * starts one ACTION_SEND chooser and returns Unit.
 */
package app.ui2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cz.valrator.kontrola.data.StudioProjectBundleArtifact;

public final class ShareProjectBundleCoroutine extends E5.j_2 implements M5.e {
    public final Context context;
    public final StudioProjectBundleArtifact artifact;
    public final Uri uri;

    public ShareProjectBundleCoroutine(Context context, StudioProjectBundleArtifact studioProjectBundleArtifact, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.artifact = studioProjectBundleArtifact;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShareProjectBundleCoroutine(this.context, this.artifact, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareProjectBundleCoroutine coroutine = (ShareProjectBundleCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = y5.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/vnd.m131.creative-project+zip");
        Uri uri = this.uri;
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The Uri goes into both EXTRA_STREAM and the ClipData, because Android applies URI grant
        // flags to the URIs in an intent's clip data.
        intent.setClipData(ClipData.newRawUri("Editovateln\u00fd projekt Studia", uri));
        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the bundle.
        intent.addFlags(1);
        Context context = this.context;
        // The chooser title embeds the artifact's asset count, so 4 assets give a title ending in
        // (4 podkladů).
        StringBuilder sb = new StringBuilder("Ulo\u017eit nebo sd\u00edlet editovateln\u00fd projekt (");
        sb.append(this.artifact.getAssetCount());
        sb.append(" podklad\u016f)");
        context.startActivity(Intent.createChooser(intent, sb.toString()));
        return y5.p_2.a;
    }
}
