/*
 * Copies a view's focus state into the holder: each focus change writes hasFocus, boxed as a
 * Boolean, through holder.busy.setValue.
 */
package app.ui2;

import android.view.View;

public final class FocusStateListener implements View.OnFocusChangeListener {

   public final RichTextEditorBridge holder;


   public FocusStateListener(RichTextEditorBridge holder) {
      this.holder = holder;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      Boolean focused = hasFocus;
      this.holder.busy.setValue(focused);
   }
}
