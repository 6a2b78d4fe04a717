/*
 * Packs three separate composable content blocks into one two-argument callback class, with kind
 * fixed by whichever constructor was used. Kind 0 draws a bar with title, navigation and action
 * slots. Kind 1 draws a button whose click runs a RouteArchiveToggleHandler, and kind 2 draws a
 * button whose click runs a ReviewClickAction. The general-purpose fields subject, host,
 * OrganizationScreen, callback, fourth and extra hold different types for each kind and are cast
 * back in invoke. A branch's casts are therefore valid only for objects built by the constructor
 * that sets that kind.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

import java.util.ArrayList;

public final class OrganizationScreen implements M5.e {
   public final int kind;
   public final Object subject;
   public final Object host;
   public final Object OrganizationScreen;
   public final v0.V_2 first;
   public final v0.V_2 second;
   public final v0.V_2 third;
   public final Object callback;
   public final Object fourth;
   public final Object extra;
   public final boolean flag;

   /**
    * Kind 0 field mapping: subject holds the FareWorkspace, OrganizationScreen the navigation
    * action, host the coroutine scope, callback a function, fourth the LazyListState and extra a
    * composable.
    */
   public OrganizationScreen(boolean flag, FareWorkspace workspace, M5.a_2 action, v0.V_2 first, v0.V_2 second, M5.c_2 callback, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState fourth, M5.e extra, v0.V_2 third) {
      this.kind = 0;
      this.flag = flag;
      this.subject = workspace;
      this.OrganizationScreen = action;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.host = scope;
      this.fourth = fourth;
      this.extra = extra;
      this.third = third;
   }

   /**
    * Kind 1 field mapping: subject holds the OrganizationEntity, host the scope and
    * OrganizationScreen the application, while callback, fourth and extra hold plain state
    * holders.
    */
   public OrganizationScreen(kotlinx.coroutines.CoroutineScope scope, M131Application application, OrganizationEntity entity, v0.V_2 first, v0.V_2 second, v0.V_2 third, v0.V_2 callback, v0.V_2 fourth, v0.V_2 extra, boolean flag) {
      this.kind = 1;
      this.subject = entity;
      this.flag = flag;
      this.host = scope;
      this.OrganizationScreen = application;
      this.first = first;
      this.second = second;
      this.third = third;
      this.callback = callback;
      this.fourth = fourth;
      this.extra = extra;
   }

   /**
    * Kind 2 field mapping: subject holds the id, OrganizationScreen and host hold further state
    * holders, and extra holds the ArrayList whose size decides whether the button is enabled.
    */
   public OrganizationScreen(v0.V_2 first, Long id, v0.V_2 second, v0.V_2 third, v0.V_2 screenState, v0.V_2 hostState, M5.c_2 callback, v0.V_2 fourth, boolean flag, ArrayList extra) {
      this.kind = 2;
      this.first = first;
      this.subject = id;
      this.second = second;
      this.third = third;
      this.OrganizationScreen = screenState;
      this.host = hostState;
      this.callback = callback;
      this.fourth = fourth;
      this.flag = flag;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      switch(this.kind) {
         case 0: {
            v0.n_2 composer = (v0.n_2)composerObject;
            // When the low two bits of changed equal 2 and composer.C() is true, composer.T() is
            // called and nothing is drawn on this pass.
            if((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else if(!this.flag) {
               D0.i title = WorkspaceBarSingletons.title;
               FareWorkspace workspace = (FareWorkspace)this.subject;
               M5.a_2 action = (M5.a_2)this.OrganizationScreen;
               v0.V_2 firstState = this.first;
               // The navigation and action slots are wrapped with fixed keys.
               // WorkspaceBarNavigation receives the workspace, the action, the first state and
               // the variant number 2.
               D0.i navigation = D0.o_2.d(2075416938, new WorkspaceBarNavigation(workspace, action, firstState, 2), composer);
               v0.V_2 thirdState = this.third;
               v0.V_2 secondState = this.second;
               M5.c_2 onChange = (M5.c_2)this.callback;
               kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.host;
               androidx.compose.foundation.lazy.LazyListState fourthValue = (androidx.compose.foundation.lazy.LazyListState)this.fourth;
               boolean flagValue = this.flag;
               M5.e extraAction = (M5.e)this.extra;
               s0.t_2.b(title, null, navigation, D0.o_2.d(1397297171, new WorkspaceBarActions(secondState, workspace, onChange, scope, fourthValue, flagValue, extraAction, thirdState), composer), 0.0F, null, null, composer, 3462, 242);
            }

            return y5.p_2.a;
         }
         case 1: {
            v0.n_2 composer = (v0.n_2)composerObject;
            if((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               v0.V_2 busyState = this.first;
               // The button is enabled only while the first state holds false. Its value is
               // unboxed, so that state must hold a non-null Boolean.
               boolean enabled = !(Boolean)busyState.getValue();
               composer.Z(-1224400529);
               // The non-short-circuit | makes every composer.h and composer.j call run, even
               // after one of them returns true. Only the entity, the scope and the application
               // are passed to these checks.
               boolean changedInputs = composer.h((OrganizationEntity)this.subject) | composer.j((kotlinx.coroutines.CoroutineScope)this.host) | composer.j((M131Application)this.OrganizationScreen);
               Object remembered = composer.N();
               // The cached handler is rebuilt when any of those checks returned true, or when
               // composer.N() returns v0.k_2.a; otherwise the cached object is reused.
               if(changedInputs || remembered == v0.k_2.a) {
                  v0.V_2 extraState = (v0.V_2)this.extra;
                  v0.V_2 secondState = this.second;
                  v0.V_2 thirdState = this.third;
                  v0.V_2 callbackState = (v0.V_2)this.callback;
                  M131Application application = (M131Application)this.OrganizationScreen;
                  OrganizationEntity entity = (OrganizationEntity)this.subject;
                  kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.host;
                  v0.V_2 fourthState = (v0.V_2)this.fourth;
                  // The handler captures the scope, the application, the entity and six state
                  // holders. Because only the first three take part in the check above, passing a
                  // different state holder alone keeps the old handler.
                  Object saveAction = new RouteArchiveToggleHandler(scope, application, entity, secondState, thirdState, busyState, callbackState, fourthState, extraState);
                  composer.k0(saveAction);
                  remembered = saveAction;
               }

               kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
               composer.q(false);
               boolean flagValue = this.flag;
               // ActionButtonContent3 receives flag and the variant number 24 as the button's
               // content.
               s0.Q1.b(onClick, null, enabled, null, null, null, null, null, D0.o_2.d(1953202337, new ActionButtonContent3(flagValue, 24), composer), composer, 805306368, 506);
            }

            return y5.p_2.a;
         }
         default: {
            v0.n_2 composer = (v0.n_2)composerObject;
            if((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               composer.Z(-1224400529);
               // Kind 2 passes all eight captured inputs through the checks, so a change in any
               // one of them rebuilds the handler.
               boolean firstChanged = composer.h(this.first) | composer.h((Long)this.subject);
               v0.V_2 secondState = this.second;
               boolean stateChanged = firstChanged | composer.h(secondState) | composer.h(this.third) | composer.h((v0.V_2)this.OrganizationScreen) | composer.h((v0.V_2)this.host) | composer.h((M5.c_2)this.callback);
               v0.V_2 fourthState = (v0.V_2)this.fourth;
               boolean changedInputs = stateChanged | composer.h(fourthState);
               Object remembered = composer.N();
               if(changedInputs || remembered == v0.k_2.a) {
                  v0.V_2 screenState = (v0.V_2)this.OrganizationScreen;
                  v0.V_2 hostState = (v0.V_2)this.host;
                  Long id = (Long)this.subject;
                  M5.c_2 onDone = (M5.c_2)this.callback;
                  v0.V_2 firstState = this.first;
                  v0.V_2 thirdState = this.third;
                  // The rebuilt action captures only the id and the callback, cast to Function1,
                  // with the variant number 2.
                  remembered = new ReviewClickAction(2, id, (kotlin.jvm.functions.Function1) onDone);
                  composer.k0(remembered);
               }

               kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
               composer.q(false);
               // The button is enabled only when flag is false and extra has at least one element.
               // The ArrayList cast holds only for objects built by the kind 2 constructor.
               s0.Q1.b(onClick, null, !this.flag && !((ArrayList)this.extra).isEmpty(), null, null, null, null, null, ButtonSingletons.label, composer, 805306368, 506);
            }

            return y5.p_2.a;
         }
      }
   }
}
