/*
 * Keeps up to ten values in generic slots and, depending on mode, either renders the price
 * selection screen or starts a mailbox assignment. The ten-argument constructor fixes mode 3 and
 * stores the application, the unmatched e-mail detail, a scope and state holders. The other
 * constructor stores a workspace, a JSON object, four strings and four callbacks with a mode
 * chosen by the caller. invoke casts the slots back to the types its branch expects, so values
 * stored by one constructor must only reach the branch written for them.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.SystemMailboxUnmatchedDetailDto;

public final class MailboxAssignAction implements M5.e {
  public final Object target;
  public final Object data;
  public final Object value1;
  public final Object value2;
  public final Object value3;
  public final Object value4;
  public final Object value5;
  public final Object value6;
  public final Object value7;
  public final Object value8;
  public final int mode;

    /**
     * value1 to value4 are later handed to the SystemMailboxAssigner, while value5 (the scope) and
     * value6 to value8 go to PreviewMapper.launchAssignment in the default branch.
     */
    public MailboxAssignAction(M131Application application, SystemMailboxUnmatchedDetailDto preview, v0.V_2 mutableSta, v0.V_2 mutableState, v0.V_2 semesters, v0.a0_2 desiredState,  kotlinx.coroutines.CoroutineScope mutableState1, v0.V_2 userRole, v0.V_2 datasetCache, v0.V_2 externalJobs)
    {
        mode = 3;
        target = application;
        data = preview;
        value1 = mutableSta;
        value2 = mutableState;
        value3 = semesters;
        value4 = desiredState;

        value5 = mutableState1;
        value6 = userRole;
        value7 = datasetCache;
        value8 = externalJobs;
    }

  /**
   * Meant for modes 0 to 2; any other mode would send these strings and callbacks to the
   * assignment branch, whose casts expect a scope and state holders.
   */
  public MailboxAssignAction(FareWorkspace target, com.google.gson.JsonObject data, String value1, String value2, String value3, String value4, M5.c_2 value5, M5.c_2 value6, M5.c_2 value7, M5.c_2 value8, int unused, int mode) {
    this.mode = mode;
    this.target = target;
    this.data = data;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Modes 0, 1 and 2 make the same call; mode 3 and every other value take the default branch.
    switch (mode) {
      case 0: {
        ((Integer) p2).getClass();
        v0.n_2 composer = (v0.n_2) p1;
        // All three rendering branches pass the fixed 1 through v0.b_2.D, whatever flags the
        // caller had.
        int changed = v0.b_2.D(1);
        FareComposables.PriceSelectionScreen((FareWorkspace) this.target, (com.google.gson.JsonObject) this.data, (String) this.value1, (String) this.value2, (String) this.value3, (String) this.value4, (M5.c_2) this.value5, (M5.c_2) this.value6, (M5.c_2) this.value7, (M5.c_2) this.value8, composer, changed);
        return y5.p_2.a;
      }
      case 1: {
        ((Integer) p2).getClass();
        v0.n_2 composer = (v0.n_2) p1;
        int changed = v0.b_2.D(1);
        FareComposables.PriceSelectionScreen((FareWorkspace) this.target, (com.google.gson.JsonObject) this.data, (String) this.value1, (String) this.value2, (String) this.value3, (String) this.value4, (M5.c_2) this.value5, (M5.c_2) this.value6, (M5.c_2) this.value7, (M5.c_2) this.value8, composer, changed);
        return y5.p_2.a;
      }
      case 2: {
        ((Integer) p2).getClass();
        v0.n_2 composer = (v0.n_2) p1;
        int changed = v0.b_2.D(1);
        FareComposables.PriceSelectionScreen((FareWorkspace) this.target, (com.google.gson.JsonObject) this.data, (String) this.value1, (String) this.value2, (String) this.value3, (String) this.value4, (M5.c_2) this.value5, (M5.c_2) this.value6, (M5.c_2) this.value7, (M5.c_2) this.value8, composer, changed);
        return y5.p_2.a;
      }
      default: {
          // In this branch p1 and p2 are the target id and the note (SystemMailboxAssigner's
          // order), not a composer and an Integer. A non-String value throws ClassCastException.
          final String targetId = (String)p1;
          final String note = (String)p2;
          // A new SystemMailboxAssigner is built on every invocation because the target id and
          // note arrive as call arguments, while the scope, the three holders and the fixed
          // confirmation text come from the stored slots.
          PreviewMapper.launchAssignment((kotlinx.coroutines.CoroutineScope) value5,
              (v0.V_2) value6,
              (v0.V_2) value7,
              (v0.V_2) value8,
              "E-mail byl přiřazen ke konverzaci.",
              new SystemMailboxAssigner((M131Application) target, (SystemMailboxUnmatchedDetailDto) data, targetId, note, (v0.V_2) value1, (v0.V_2) value2, (v0.V_2) value3, (v0.a0_2) value4));
          return y5.p_2.a;
      }
    }
  }
}
