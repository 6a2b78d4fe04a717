/*
 * Uploads an image for a creation form field from a coroutine. invoke builds a fresh instance
 * through create, carrying over the same context, uri and field, and then runs invokeSuspend on
 * it. invokeSuspend passes Y3.C0_2.c the incoming result, then calls
 * CreationUploadKt.creationImageUpload with the context, the uri and the field's name, returning
 * that call's result.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import cz.valrator.kontrola.data.CreationFormFieldDto;
import cz.valrator.kontrola.data.CreationUploadKt;

public final class ImageUploadCoroutine extends E5.j_2 implements M5.e {
    public final Context context;
    public final Uri uri;
    public final CreationFormFieldDto field;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ImageUploadCoroutine(continuation, this.context, this.uri, this.field);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept, and only the continuation reaches the new
        // instance.
        return ((ImageUploadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y5.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c(obj);
        // Only the field's name is sent, not the whole DTO, and the call takes no continuation, so
        // the upload's result is returned as is.
        return CreationUploadKt.creationImageUpload(this.context, this.uri, this.field.getName());
    }

    public ImageUploadCoroutine(kotlin.coroutines.Continuation continuation, Context context, Uri uri, CreationFormFieldDto creationFormFieldDto) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.field = creationFormFieldDto;
    }
}
