/*
 * Reads the current value of a rich-text editor running in a WebView through a suspending call.
 * webView must be assigned and editorReady must hold true for getEditorValue to run the script.
 * Otherwise the continuation is resumed at once with an IllegalStateException. busy and
 * editorReady both start as false.
 */
package app.ui2;

import android.webkit.WebView;

public final class RichTextEditorBridge {
    public final v0.d0_2 busy, editorReady;
    public WebView webView;

    public RichTextEditorBridge() {
        Boolean false_ = Boolean.FALSE;
        this.editorReady = v0.b_2.w(false_);
        this.busy = v0.b_2.w(false_);
    }

    /**
     * Turns the callback-based evaluateJavascript into a suspension. JsResultCallback receives the
     * cancellable continuation and this bridge, and the value from getResult is returned as this
     * method's result.
     */
    public final Object getEditorValue(kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        WebView webView = this.webView;
        // The null check comes first, so the Boolean in editorReady is read only once a WebView
        // exists.
        if (webView == null || !((Boolean) this.editorReady.getValue()).booleanValue()) {
            cancellable.resumeWith(Y3.C0_2.a(new IllegalStateException("Editor se je\u0161t\u011b na\u010d\u00edt\u00e1.")));
        } else {
            // JSON.stringify runs inside the page, so the callback receives the editor value
            // already serialized.
            webView.evaluateJavascript("JSON.stringify(window.MailEditor.value())", new JsResultCallback(cancellable, this));
        }
        Object result = cancellable.getResult();
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
