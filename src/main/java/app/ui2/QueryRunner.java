/*
 * Implements Function2 so that, given a Composer, it calls AiSettingsScreens.labeledTextField with
 * the captured title, value, change callback, one boolean and one int, and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QueryRunner implements Function2 {
   public final String $title;
   public final String $value;
   public final M5.c_2 $onValueChange;
   public final boolean $singleLine;
   public final int $maxLines;
   public final int $minLines;
   public final int $changed;

   /**
    * Arguments are stored shifted by name: $enabled goes to $singleLine, $singleLine to $maxLines,
    * and $maxLines to $minLines. invoke reads these stored positions.
    */
   public QueryRunner(String $title, String $value, M5.c_2 $onValueChange, boolean $enabled, int $singleLine, int $maxLines, int $changed) {
      this.$title = $title;
      this.$value = $value;
      this.$onValueChange = $onValueChange;
      this.$singleLine = $enabled;
      this.$maxLines = $singleLine;
      this.$minLines = $maxLines;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      int minLines = this.$minLines;
      int changed = this.$changed;
      // The stored $minLines is OR-ed with 1 before passing through v0.b_2.D, so 6 becomes 7 and 7
      // stays 7. $changed is passed through unchanged as the last argument.
      AiSettingsScreens.labeledTextField(this.$title, this.$value, this.$onValueChange, this.$singleLine, this.$maxLines, $composer, v0.b_2.D(minLines | 1), changed);
      return Unit.INSTANCE;
   }
}
