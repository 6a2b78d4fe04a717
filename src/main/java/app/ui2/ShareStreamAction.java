/*
 * Opens the system share chooser for one content URI, run as a coroutine body. invoke copies the
 * action through create with the given continuation and runs invokeSuspend on that copy.
 * invokeSuspend builds an ACTION_SEND intent that carries the URI both as EXTRA_STREAM and as clip
 * data, grants read access to it and starts the chooser from the stored context.
 */
package app.ui2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ShareStreamAction extends E5.j_2 implements M5.e {
  public final Context context;
  public final String mimeType;
  public final Uri uri;

  public ShareStreamAction(Context context, String mimeType, Uri uri, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.context = context;
    this.mimeType = mimeType;
    this.uri = uri;
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    Y3.C0_2.c($result);
    String subject = "Grafický návrh";
    String chooserTitle = "Uložit nebo sdílet grafický návrh";
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType(this.mimeType);
    intent.putExtra("android.intent.extra.STREAM", this.uri);
    // Adding the URI as clip data as well as the extra lets the read grant added next cover it,
    // since that grant applies to URIs held in the clip data.
    intent.setClipData(ClipData.newRawUri(subject, this.uri));
    // FLAG_GRANT_READ_URI_PERMISSION
    intent.addFlags(1);
    Intent chooser = Intent.createChooser(intent, chooserTitle);
    Context launcher = this.context;
    // invokeSuspend never suspends, so the chooser is started before y5.p_2.a is returned; any
    // exception from startActivity propagates out of invokeSuspend.
    launcher.startActivity(chooser);
    return y5.p_2.a;
  }

  @Override
  public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
    return new ShareStreamAction(this.context, this.mimeType, this.uri, completion);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((ShareStreamAction)this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(y5.p_2.a);
  }
}
