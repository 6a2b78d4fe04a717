/*
 * Holds the arguments for one of three screen functions and replays that call when invoked with a
 * composer and an int. Each constructor fixes kind (0 timetable, 1 fundraising, 2 seat plan) and
 * spreads its arguments over shared Object fields. invoke casts each field back to the type its
 * branch needs, so what a field holds depends on kind. Any change to a constructor's assignments
 * must be matched by the casts in the branch for that kind.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedEventTimetableDto;

import java.util.List;
import java.util.Set;

public final class ComposeFormLambda implements M5.e {
	/**
	 * Set only by the constructors, always to 0, 1 or 2; invoke sends any value other than 0 and 1
	 * to the seat plan branch.
	 */
	public final int kind;

	/**
	 * Holds the timetable DTO for kind 0, the application for kind 1 and the first Set for kind 2.
	 */
	public final Object subject;

	public final Object callback;

	public final boolean firstFlag;

	public final String text;

	public final boolean secondFlag;

	/**
	 * A String in kinds 0 and 1, but the SeatLayoutEditing in kind 2; option and callback are
	 * reused in the same way for the second Set and the SeatPlanTarget.
	 */
	public final Object mode;

	public final Object option;

	public final Object handler;

	public final Object secondHandler;

	public final Object content;

	public final int changed;

	public final int defaults;

	public ComposeFormLambda(final M131Application application, final M5.a_2 callback, final boolean firstFlag, final String text, final boolean secondFlag, final String mode, final String option, final String handler, final String secondHandler, final M5.e content, final int changed, final int defaults) {
		this.kind = 1;
		this.subject = application;
		this.callback = callback;
		this.firstFlag = firstFlag;
		this.text = text;
		this.secondFlag = secondFlag;
		this.mode = mode;
		this.option = option;
		this.handler = handler;
		this.secondHandler = secondHandler;
		this.content = content;
		this.changed = changed;
		this.defaults = defaults;
	}

	public ComposeFormLambda(final String text, final ManagedEventTimetableDto dto, final boolean firstFlag, final boolean secondFlag, final String mode, final M5.a_2 callback, final M5.c_2 handler, final M5.a_2 option, final List list, final M5.c_2 secondHandler, final int changed, final int defaults) {
		this.kind = 0;
		this.text = text;
		this.subject = dto;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.mode = mode;
		this.callback = callback;
		this.handler = handler;
		this.option = option;
		this.content = list;
		this.secondHandler = secondHandler;
		this.changed = changed;
		this.defaults = defaults;
	}

	public ComposeFormLambda(final SeatLayoutEditing seatLayoutEditing, final Set set, final SeatPlanTarget seatPlanTarget, final Set set2, final boolean firstFlag, final boolean secondFlag, final M5.c_2 handler, final M5.c_2 secondHandler, final M5.e content, final String text, final int changed, final int defaults) {
		this.kind = 2;
		this.mode = seatLayoutEditing;
		this.subject = set;
		this.callback = seatPlanTarget;
		this.option = set2;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.handler = handler;
		this.secondHandler = secondHandler;
		this.content = content;
		this.text = text;
		this.changed = changed;
		this.defaults = defaults;
	}

	/**
	 * Both arguments are cast before dispatch. A first argument that is not a v0.n_2, or a second
	 * that is not an Integer, throws ClassCastException, and the int value is otherwise unused.
	 */
	@Override
	public final Object invoke(final Object o, final Object o2) {
		final v0.n_2 composer = (v0.n_2)o;
		((Integer)o2).intValue();
		// Bit 0 of the stored changed value is forced on before v0.b_2.D, so a stored 4 goes in as
		// 5; the result is passed to whichever screen runs.
		final int updateChangedFlags = v0.b_2.D(this.changed | 0x1);
		switch (this.kind) {
			case 0: {
				FareComposables.TimetableScreen(this.text, (ManagedEventTimetableDto)this.subject, this.firstFlag, this.secondFlag, (String)this.mode, (M5.a_2)this.callback, (M5.c_2)this.handler, (M5.a_2)this.option, (List)this.content, (M5.c_2)this.secondHandler, composer, updateChangedFlags, this.defaults);
				return y5.p_2.a;
			}
			case 1: {
				FundraisingScreensKtKt.renderFundraisingScreen((M131Application)this.subject, (kotlin.jvm.functions.Function0<kotlin.Unit>)this.callback, this.firstFlag, this.text, this.secondFlag, (String)this.mode, (String)this.option, (String)this.handler, (String)this.secondHandler, (kotlin.jvm.functions.Function2<String, String, kotlin.Unit>)this.content, composer, updateChangedFlags, this.defaults);
				return y5.p_2.a;
			}
			default: {
				SeatPlanKt.seatPlan((SeatLayoutEditing)this.mode, (Set)this.subject, (SeatPlanTarget)this.callback, (Set)this.option, this.firstFlag, this.secondFlag, (M5.c_2)this.handler, (M5.c_2)this.secondHandler, (M5.e)this.content, this.text, composer, updateChangedFlags, this.defaults);
				return y5.p_2.a;
			}
		}
	}
}
