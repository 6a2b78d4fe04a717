/*
 * Wraps one no-argument callback and two state holders so that a single object can serve as
 * several back, continue or dismiss actions, chosen by lambdaId. Cases 0 to 3, case 7 and any
 * other value pass all three to helpers in AiSettingsScreens or AiModeFullScreenWarningDialogKt.
 * Cases 4 to 6 run inline logic that clears whichever state is set and calls the callback only
 * when there is nothing left to clear.
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingReportDto;
import cz.valrator.kontrola.data.GalleryModerationVideoDto;
import cz.valrator.kontrola.data.OplRequestDto;

public final class ViewStateAction implements M5.a_2 {
   // selects which of the merged action bodies runs
   public final int lambdaId;
   /**
    * This callback runs only when neither state holds anything to clear, or is handed to a helper
    * that decides for itself.
    */
   public final M5.a_2 callback;
   public final v0.V_2 primaryState;
   public final v0.V_2 secondaryState;

   public ViewStateAction(M5.a_2 callback, v0.V_2 primaryState, v0.V_2 secondaryState, int lambdaId) {
      this.lambdaId = lambdaId;
      this.callback = callback;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }

   @Override
   public final Object a() {
      switch (this.lambdaId) {
         case 0:
            AiSettingsScreens.handleBack(this.callback, this.primaryState, this.secondaryState);
            return y5.p_2.a;
         case 1:
            AiSettingsScreens.handleBack(this.callback, this.primaryState, this.secondaryState);
            return y5.p_2.a;
         case 2:
            AiSettingsScreens.handleContinueClick(this.callback, this.primaryState, this.secondaryState);
            return y5.p_2.a;
         case 3:
            AiSettingsScreens.handleContinueClick(this.callback, this.primaryState, this.secondaryState);
            return y5.p_2.a;
         case 4:
            // When a report is set, both states reset to null and false and the callback is
            // skipped. With no report, the flag decides: true resets both, false calls the
            // callback. For example, report null and flag false runs the callback once.
            FundraisingReportDto report = (FundraisingReportDto)this.primaryState.getValue();
            if (report == null) {
               boolean flagged = (Boolean)this.secondaryState.getValue();
               if (flagged) {
                  this.primaryState.setValue(null);
                  this.secondaryState.setValue(false);
               } else {
                  this.callback.a();
               }
            } else {
               this.primaryState.setValue(null);
               this.secondaryState.setValue(false);
            }

            return y5.p_2.a;
         case 5:
            // This is a layered dismiss. A selected video is cleared first and any pending action
            // is left in place. The next call clears the pending action. Only when both are null
            // does the callback run.
            GalleryModerationVideoDto video = (GalleryModerationVideoDto)this.primaryState.getValue();
            if (video != null) {
               this.primaryState.setValue(null);
            } else {
               PendingMediaAction pendingAction = (PendingMediaAction)this.secondaryState.getValue();
               if (pendingAction != null) {
                  this.secondaryState.setValue(null);
               } else {
                  this.callback.a();
               }
            }

            return y5.p_2.a;
         case 6:
            // A set request is cleared first. Otherwise the flag, read through
            // AdPreviewKt.readBooleanValue, is reset if true, so it takes a further call with both
            // clear to reach the callback.
            OplRequestDto request = (OplRequestDto)this.primaryState.getValue();
            if (request != null) {
               this.primaryState.setValue(null);
            } else {
               boolean flagged = AdPreviewKt.readBooleanValue(this.secondaryState);
               if (flagged) {
                  this.secondaryState.setValue(false);
               } else {
                  this.callback.a();
               }
            }

            return y5.p_2.a;
         case 7:
            AiModeFullScreenWarningDialogKt.handleDismiss(this.callback, this.primaryState, this.secondaryState);
            return y5.p_2.a;
         default:
            AiModeFullScreenWarningDialogKt.handleDismiss(this.callback, this.primaryState, this.secondaryState);
            return y5.p_2.a;
      }
   }
}
