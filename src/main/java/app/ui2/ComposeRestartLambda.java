/*
 * Replays one of two screen calls with the five stored arguments, the composer passed to invoke
 * and a value derived from changed. Kinds 0 through 15 all call AiSettingsScreens.showCreationFlow
 * with identical arguments. Every other kind, negatives included, calls
 * AdPreviewKt.showOrganizationDialog. kind comes straight from the constructor, which does not
 * check its range.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ComposeRestartLambda implements M5.e {

	/**
	 * Only two outcomes follow from this value: 7 and 15 both show the creation flow, while 16 or
	 * -1 show the organization dialog.
	 */
	public final int kind;

	public final M131Application application;

	public final String title;

	public final String subtitle;

	public final M5.a_2 onAction;

	/**
	 * Passed on with bit 0 set, through v0.b_2.D. A stored 6 goes in as 7, and a value that
	 * already has bit 0 set is unchanged by the OR.
	 */
	public final int changed;

	public final int defaults;

	public ComposeRestartLambda(final M131Application application, final String title, final String subtitle, final M5.a_2 onAction, final int changed, final int defaults, final int kind) {
		this.kind = kind;
		this.application = application;
		this.title = title;
		this.subtitle = subtitle;
		this.onAction = onAction;
		this.changed = changed;
		this.defaults = defaults;
	}
	/**
	 * Casts its first argument to the composer and unboxes the second only as a type check. A
	 * non-Integer throws ClassCastException, and the int is otherwise ignored.
	 */
	@Override
	public final Object invoke(final Object o, final Object o2) {
		final v0.n_2 composer = (v0.n_2)o;
		((Integer)o2).intValue();

		switch (kind) {
			case 0 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 1 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 2 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 3 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 4 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 5 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 6 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 7 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 8 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 9 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 10 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 11 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 12 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 13 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 14 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			case 15 -> {
				AiSettingsScreens.showCreationFlow(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
			default -> {
				AdPreviewKt.showOrganizationDialog(application, title, subtitle, onAction, composer, v0.b_2.D(changed | 0x1), defaults);
			}
		}
		// Each branch falls through to here, so the Unit value y5.p_2.a is returned whichever
		// function ran.
		return y5.p_2.a;
	}
}
