/*
 * Click handler that writes a pair of the captured moderator and a boolean into a shared state:
 * kind 0 writes false, and any other kind writes true.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.GalleryModeratorUserDto;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PickModeratorAction implements Function0 {
   /**
    * Only zero versus non-zero matters; kind 5 behaves exactly like kind 1.
    */
   public final int kind;
   public final GalleryModeratorUserDto moderator;
   public final MutableState state;

   public PickModeratorAction(GalleryModeratorUserDto moderator, MutableState state, int kind) {
      this.kind = kind;
      this.moderator = moderator;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            MutableState state = this.state;
            GalleryModeratorUserDto moderator = this.moderator;
            Boolean selected = Boolean.FALSE;
            Pair pair = new Pair(moderator, selected);
            List filters = GalleryModerationUiKt.statusFilters;
            // The state receives a new Pair, so readers get the moderator and its flag together in
            // a single write rather than as two separate updates.
            state.setValue(pair);
            return Unit.INSTANCE;
         }
         default: {
            MutableState state = this.state;
            GalleryModeratorUserDto moderator = this.moderator;
            Boolean selected = Boolean.TRUE;
            Pair pair = new Pair(moderator, selected);
            List filters = GalleryModerationUiKt.statusFilters;
            // Same write as the kind 0 branch except for the true flag, so picking the same
            // moderator through either branch changes only the second element of the pair.
            state.setValue(pair);
            return Unit.INSTANCE;
         }
      }
   }
}
