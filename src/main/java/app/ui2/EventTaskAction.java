/*
 * Adapts the event-coordination cards to a two-argument composable callback so they can be passed
 * around as content. kind picks what payload is rendered as: 0 a single task card, 1 a card list,
 * and any other value a proposal card. readOnly, enabled and callback are forwarded unchanged.
 * payload is typed as Object, so a kind that does not match the payload's real type fails with a
 * ClassCastException only when invoke runs.
 */
package app.ui2;

import cz.valrator.kontrola.data.EventChangeProposalDto;
import cz.valrator.kontrola.data.EventCoordinationTaskDto;

import java.util.List;

public final class EventTaskAction implements M5.e {
   public final int kind;
   public final boolean enabled;
   public final boolean readOnly;
   public final M5.c_2 callback;
   public final Object payload;

   /**
    * The constructor takes readOnly before enabled, and invoke forwards them to the cards in that
    * same order, so swapping the two arguments at a call site flips their meaning without a
    * compile error.
    */
   public EventTaskAction(Object payload, boolean readOnly, boolean enabled, M5.c_2 callback, int flags, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.readOnly = readOnly;
      this.enabled = enabled;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      switch(this.kind) {
         case 0: {
            v0.n_2 composer = (v0.n_2)composerObject;
            ((Integer)changed).getClass();
            int updatedChanged = v0.b_2.D(1);
            EventCoordinationTaskDto task = (EventCoordinationTaskDto)this.payload;
            boolean enabledValue = this.enabled;
            M5.c_2 onAction = this.callback;
            EventCoordinationCards.TaskCard(task, this.readOnly, enabledValue, onAction, composer, updatedChanged);
            return y5.p_2.a;
         }
         case 1: {
            v0.n_2 composer = (v0.n_2)composerObject;
            ((Integer)changed).getClass();
            int updatedChanged = v0.b_2.D(1);
            boolean enabledValue = this.enabled;
            M5.c_2 onAction = this.callback;
            // The payload goes through a raw List cast, so the element types are checked only
            // later, inside CardList.
            EventCoordinationCards.CardList((List)this.payload, this.readOnly, enabledValue, onAction, composer, updatedChanged);
            return y5.p_2.a;
         }
         default: {
            v0.n_2 composer = (v0.n_2)composerObject;
            ((Integer)changed).getClass();
            int updatedChanged = v0.b_2.D(1);
            boolean enabledValue = this.enabled;
            M5.c_2 onAction = this.callback;
            EventCoordinationCards.ProposalCard((EventChangeProposalDto)this.payload, this.readOnly, enabledValue, onAction, composer, updatedChanged);
            return y5.p_2.a;
         }
      }
   }
}
