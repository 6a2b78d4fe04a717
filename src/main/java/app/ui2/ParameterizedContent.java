/*
 * Recomposition entry for several screens that take the same five inputs: application, title,
 * text, an action callback and change flags. invoke casts its first argument to a Composer and
 * ignores the value of the second, an Integer. It derives the flags from the stored changedFlags
 * with bit 0 forced on, then calls the composable that $r8$classId selects. Value 0 calls
 * showCreationDialog, 1 calls fareWorkshopScreen, 2 calls exportContent, 3 calls printContent, and
 * any higher value calls PreviewMapper.previewScreen.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import runtime.Composer;
import runtime.Updater;

public final class ParameterizedContent implements functions.CoroutineFunction2 {
    public final int $r8$classId;
    public final M131Application application;
    public final String title;
    public final String text;
    public final functions.ActionCallback action;
    public final int changedFlags;

    /**
     * This constructor takes the action before the text; the one below takes the text first. Both
     * fill the same fields, so the argument order is the only difference between them.
     */
    public ParameterizedContent(M131Application m131Application, String str, functions.ActionCallback actionCallback, String str2, int i, int i2) {
        this.$r8$classId = i2;
        this.application = m131Application;
        this.title = str;
        this.action = actionCallback;
        this.text = str2;
        this.changedFlags = i;
    }

    public ParameterizedContent(M131Application m131Application, String str, String str2, functions.ActionCallback actionCallback, int i, int i2) {
        this.$r8$classId = i2;
        this.application = m131Application;
        this.title = str;
        this.text = str2;
        this.action = actionCallback;
        this.changedFlags = i;
    }

    @Override // functions.CoroutineFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets the lowest bit before conversion. For example, a changedFlags
                // of 6 becomes 7, and a value that already has bit 0 set is left unchanged.
                int iD = Updater.updateChangedFlags(this.changedFlags | 1);
                M131Application m131Application = this.application;
                AiSettingsScreens.showCreationDialog(iD, this.action, m131Application, this.title, this.text, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int iD2 = Updater.updateChangedFlags(this.changedFlags | 1);
                M131Application m131Application2 = this.application;
                AiSettingsScreens.fareWorkshopScreen(iD2, this.action, m131Application2, this.title, this.text, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int iD3 = Updater.updateChangedFlags(this.changedFlags | 1);
                M131Application m131Application3 = this.application;
                PrintExportActions.exportContent(iD3, this.action, m131Application3, this.title, this.text, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int iD4 = Updater.updateChangedFlags(this.changedFlags | 1);
                M131Application m131Application4 = this.application;
                PrintExportActions.printContent(iD4, this.action, m131Application4, this.title, this.text, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                int iD5 = Updater.updateChangedFlags(this.changedFlags | 1);
                String str = this.title;
                functions.ActionCallback actionCallback = this.action;
                String str2 = this.text;
                PreviewMapper.previewScreen(iD5, actionCallback, this.application, str, str2, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                // Cases 5 and above make exactly the same previewScreen call as case 4; only the
                // class id that selected them differs.
                int iD6 = Updater.updateChangedFlags(this.changedFlags | 1);
                String str3 = this.title;
                functions.ActionCallback actionCallback2 = this.action;
                String str4 = this.text;
                PreviewMapper.previewScreen(iD6, actionCallback2, this.application, str3, str4, (Composer) obj);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int iD7 = Updater.updateChangedFlags(this.changedFlags | 1);
                String str5 = this.title;
                functions.ActionCallback actionCallback3 = this.action;
                String str6 = this.text;
                PreviewMapper.previewScreen(iD7, actionCallback3, this.application, str5, str6, (Composer) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
