/*
 * Defers a call to FareComposables.WizardDraftSection with a stored application, route name,
 * insertion-ordered attribute map, note, label, tag and success and failure handlers, replaying it
 * whenever it is invoked with a Composer. The kind field picks between two branches that make the
 * same call with the same fixed flags. They differ only in how the incoming Integer is
 * dereferenced.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import cz.valrator.kontrola.M131Application;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkedMapAction implements Function2 {
   public final M131Application application;
   public final String routeName;
   public final String label;
   /**
    * A LinkedHashMap keeps insertion order, so entries reach WizardDraftSection in the order the
    * caller put them.
    */
   public final LinkedHashMap attributes;
   public final String note;
   public final String tag;
   public final M5.c_2 onSuccess;
   public final M5.c_2 onFailure;
   public final int kind;

   /**
    * The constructor order differs from the field order: label and tag come after the two
    * handlers, so callers must pass them there.
    */
   public LinkedMapAction(M131Application application, String routeName, LinkedHashMap attributes, String note, M5.c_2 onSuccess, M5.c_2 onFailure, String label, String tag, int changed, int kind) {
      this.kind = kind;
      this.application = application;
      this.routeName = routeName;
      this.attributes = attributes;
      this.note = note;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.label = label;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            changed.intValue();
            // The fixed constant 196609 is used in both branches, independent of the incoming
            // value.
            int updatedFlags = v0.b_2.D(196609);
            M131Application app = this.application;
            String route = this.routeName;
            LinkedHashMap map = this.attributes;
            String noteText = this.note;
            M5.c_2 success = this.onSuccess;
            M5.c_2 failure = this.onFailure;
            String labelText = this.label;
            String tagText = this.tag;
            FareComposables.WizardDraftSection(app, route, map, noteText, success, failure, labelText, tagText, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            Integer changed = (Integer)changedArg;
            // getClass() here and intValue() in case 0 both throw NullPointerException on a null
            // Integer, so both branches reject null the same way.
            changed.getClass();
            int updatedFlags = v0.b_2.D(196609);
            M131Application app = this.application;
            String route = this.routeName;
            LinkedHashMap map = this.attributes;
            String noteText = this.note;
            M5.c_2 success = this.onSuccess;
            M5.c_2 failure = this.onFailure;
            String labelText = this.label;
            String tagText = this.tag;
            FareComposables.WizardDraftSection(app, route, map, noteText, success, failure, labelText, tagText, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
