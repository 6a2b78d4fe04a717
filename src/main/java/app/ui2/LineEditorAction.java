/*
 * Composable lambda that draws the regular line editor screen. It holds the application, the line
 * id, the line's detail and choices, the new-line flag and twelve callbacks. On each invoke it
 * hands all of them, with the composer, to RegularLineEditor.lineDetailScreen. Nothing is computed
 * here; the instance is a fixed snapshot of the inputs the screen is drawn with, and a new
 * instance is needed to change any of them.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.RegularLineChoicesDto;
import cz.valrator.kontrola.data.RegularLineDetailDto;

import kotlin.Unit;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LineEditorAction implements functions.CoroutineFunction2 {

	/**
	 * Each of these is stored as given and passed on unchanged at every invoke.
	 */
	public final M131Application app;
	public final String lineId;
	public final RegularLineDetailDto lineDetail;
	public final RegularLineChoicesDto lineChoices;
	public final boolean isNewLine;
	/**
	 * Several callbacks share the Function1 or ActionCallback type, so swapping two of them in a
	 * call still compiles. Keep the constructor order and the screen's argument order aligned.
	 */
	public final functions.Function1 onSaveAction;
	public final functions.Function1 onCopyAction;
	public final functions.Function1 onDeleteAction;
	public final functions.Function1 onRestoreAction;
	public final functions.ActionCallback onPickAction;
	public final functions.CoroutineFunction2 onShowDialog;
	public final functions.Function1 onConfirmAction;
	public final functions.CoroutineFunction2 onDismissDialog;
	public final functions.Function1 onValidateAction;
	public final functions.ActionCallback onCompleteAction;
	public final functions.ActionCallback onBackAction;
	public final functions.ActionCallback onExitAction;

	public LineEditorAction(M131Application app, String lineId, RegularLineDetailDto lineDetail,
			RegularLineChoicesDto lineChoices, boolean isNewLine,
			functions.Function1 onSaveAction, functions.Function1 onCopyAction,
			functions.Function1 onDeleteAction, functions.Function1 onRestoreAction,
			functions.ActionCallback onPickAction, functions.CoroutineFunction2 onShowDialog,
			functions.Function1 onConfirmAction, functions.CoroutineFunction2 onDismissDialog,
			functions.Function1 onValidateAction, functions.ActionCallback onCompleteAction,
			functions.ActionCallback onBackAction, functions.ActionCallback onExitAction, int mask) {
		this.app = app;
		this.lineId = lineId;
		this.lineDetail = lineDetail;
		this.lineChoices = lineChoices;
		this.isNewLine = isNewLine;
		this.onSaveAction = onSaveAction;
		this.onCopyAction = onCopyAction;
		this.onDeleteAction = onDeleteAction;
		this.onRestoreAction = onRestoreAction;
		this.onPickAction = onPickAction;
		this.onShowDialog = onShowDialog;
		this.onConfirmAction = onConfirmAction;
		this.onDismissDialog = onDismissDialog;
		this.onValidateAction = onValidateAction;
		this.onCompleteAction = onCompleteAction;
		this.onBackAction = onBackAction;
		this.onExitAction = onExitAction;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// changedArg must be an Integer, since the cast throws on any other Number; the unboxed
		// value is not passed on.
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The flags sent to the screen come only from the constant 1, whatever the caller passed.
		int i = RecomposeScopeImplKt.updateChangedFlags(1);
		RegularLineDetailDto detail = lineDetail;
		functions.ActionCallback backAction = onBackAction;
		functions.ActionCallback exitAction = onExitAction;
		// Arguments are positional and must follow lineDetailScreen's parameter order, with the
		// composer and flags last.
		RegularLineEditor.lineDetailScreen(app, lineId, detail, lineChoices, isNewLine,
				onSaveAction, onCopyAction, onDeleteAction, onRestoreAction, onPickAction,
				onShowDialog, onConfirmAction, onDismissDialog, onValidateAction,
				onCompleteAction, backAction, exitAction, composer, i);
		return Unit.INSTANCE;
	}

}
