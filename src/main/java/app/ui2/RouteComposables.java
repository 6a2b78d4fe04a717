/*
 * Holds thirteen static D0.i values, each built once at class load from a lambda, the flag false
 * and its own int key. The class is abstract and has no other members, so it is only reached
 * through these fields.
 */
package app.ui2;

public abstract class RouteComposables {
	public static final D0.i labelBLambda = new D0.i(ComposableSingletons.labelB, false, 1461303332);
	public static final D0.i labelILambda = new D0.i(ComposableSingletons.labelI, false, 332599629);
	public static final D0.i titleButtonLambda = new D0.i(ComposableSingletons.titleButton, false, -1478967572);
	public static final D0.i listButtonLambda = new D0.i(ComposableSingletons.listButton, false, 1004432523);
	public static final D0.i editButtonLambda = new D0.i(ComposableSingletons.editButton, false, 1218195276);
	public static final D0.i photoButtonLambda = new D0.i(ComposableSingletons.photoButton, false, -2065082373);
	/**
	 * The three dialog entries take their lambdas from DialogLambda; all the others come from
	 * ComposableSingletons.
	 */
	public static final D0.i captionDialogLambda = new D0.i(DialogLambda.captionDialog, false, -2041870738);
	public static final D0.i alternateCaptionDialogLambda = new D0.i(DialogLambda.alternateCaptionDialog, false, -388756649);
	public static final D0.i photoAuthorDialogLambda = new D0.i(DialogLambda.photoAuthorDialog, false, 1950063734);
	public static final D0.i uploadButtonLambda = new D0.i(ComposableSingletons.uploadButton, false, -1669445160);
	public static final D0.i submitButtonLambda = new D0.i(ComposableSingletons.submitButton, false, 980310476);
	public static final D0.i deleteOutlinedButtonLambda = new D0.i(ComposableSingletons.deleteOutlinedButton, false, -1945120758);
	public static final D0.i closeButtonLambda = new D0.i(ComposableSingletons.closeButton, false, -1606358785);
}
