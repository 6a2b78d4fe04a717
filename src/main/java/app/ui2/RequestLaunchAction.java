/*
 * No-argument action that, depending on mode, either starts one of three submit jobs on a
 * FareWorkspace or edits a list of strings. Modes 0, 1 and 2 each build a different job
 * (ComponentPrepareJob, SaveDraftCoroutine, PricePreviewSubmitLambda) from the workspace, the
 * block and the flag. They then hand the job to AiSettingsScreens.startSubmit together with the
 * callback, scope and list state. Any other mode adds or removes one string and reports the new
 * list to the callback inside a FormActionHandler. The untyped fields are cast back in a()
 * according to mode.
 */
package app.ui2;

import app.ui.actions.LambdaAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RequestLaunchAction implements M5.a_2 {
   public final int mode;
   // The object fields hold different values depending on the mode.
   public final Object subject;
   public final Object operand;
   public final boolean flag;
   public final M5.c_2 callback;
   public final Object context;
   public final Object extra;

   /**
    * mode must be 0, 1 or 2 here, so that the casts in a() match these arguments.
    */
   public RequestLaunchAction(int mode, M5.c_2 onDraftSaved, M5.e block, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState errorSink, FareWorkspace store, boolean flag) {
      this.mode = mode;
      this.subject = store;
      this.operand = block;
      this.flag = flag;
      this.callback = onDraftSaved;
      this.context = scope;
      this.extra = errorSink;
   }

   /**
    * Shortcut that fixes mode 1, so a() builds a SaveDraftCoroutine.
    */
   public RequestLaunchAction(M5.c_2 onDraftSaved, M5.e block, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState errorSink, FareWorkspace store, boolean flag) {
      this.mode = 1;
      this.operand = block;
      this.subject = store;
      this.flag = flag;
      this.callback = onDraftSaved;
      this.context = scope;
      this.extra = errorSink;
   }

   /**
    * Fixes mode 3. excludeIds chooses removal over addition. excluded, onSelect and payload are
    * used only to build and deliver the reported action.
    */
   public RequestLaunchAction(boolean excludeIds, List filterValues, String suggestionsQuery, List excluded, M5.c_2 onSelect, String payload
   ) {
      this.mode = 3;
      this.flag = excludeIds;
      this.subject = filterValues;
      this.operand = suggestionsQuery;
      this.context = excluded;
      this.callback = onSelect;
      this.extra = payload;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0: {
            // A new empty JsonObject is created on each run of a(), so two runs never share one.
            com.google.gson.JsonObject holder = new com.google.gson.JsonObject();
            FareWorkspace store = (FareWorkspace)this.subject;
            // The literal "prepare_components" is the job's second argument; the other arguments
            // come straight from the fields.
            ComponentPrepareJob job = new ComponentPrepareJob(store, "prepare_components", (M5.e)this.operand, this.flag, holder, null);
            AiSettingsScreens.startSubmit(store, this.callback, (kotlinx.coroutines.CoroutineScope)this.context, (androidx.compose.foundation.lazy.LazyListState)this.extra, job);
            return y5.p_2.a;
         }
         case 1: {
            FareWorkspace store = (FareWorkspace)this.subject;
            SaveDraftCoroutine job = new SaveDraftCoroutine((M5.e)this.operand, store, this.flag, null, null);
            AiSettingsScreens.startSubmit(store, this.callback, (kotlinx.coroutines.CoroutineScope)this.context, (androidx.compose.foundation.lazy.LazyListState)this.extra, job);
            return y5.p_2.a;
         }
         case 2: {
            FareWorkspace store = (FareWorkspace)this.subject;
            PricePreviewSubmitLambda job = new PricePreviewSubmitLambda(null, (M5.e)this.operand, store, this.flag);
            AiSettingsScreens.startSubmit(store, this.callback, (kotlinx.coroutines.CoroutineScope)this.context, (androidx.compose.foundation.lazy.LazyListState)this.extra, job);
            return y5.p_2.a;
         }
         default: {
            List values;
            // minus drops only the first equal element, and plus appends even when the string is
            // already present. Both return new lists and leave subject unchanged. For example,
            // ["a","b"] with "a" gives ["b"] when flag is set, and ["a","b","a"] otherwise.
            if (this.flag) {
               values = kotlin.collections.CollectionsKt.minus((Iterable)this.subject, (String)this.operand);
            } else {
               values = kotlin.collections.CollectionsKt.plus((Collection)this.subject, (String)this.operand);
            }

            List excluded = (List)this.context;
            String payload = (String)this.extra;
            // The new list goes into a LambdaAction built with 23 and the excluded list. That
            // action reaches the callback only inside a FormActionHandler built with payload and
            // 0.
            LambdaAction action = new LambdaAction(23, excluded, values);
            this.callback.invoke(new FormActionHandler(payload, action, 0));
            return y5.p_2.a;
         }
      }
   }
}
