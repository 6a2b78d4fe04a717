/*
 * A two-argument callback that redraws TicketScreens.templateEditor with everything it captured.
 * That covers the form state, the DTO, the editable flag, two texts, two actions and seven field
 * callbacks. The composer comes from the first argument, and the second is unboxed as an Integer.
 * Two change values are derived: rowCount with bit 0 set, and columnCount as stored, each passed
 * through v0.b_2.D.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketWorkshopDto;

public final class TicketWorkshopEditor implements M5.e {
    public final M5.f_2 formState;
    public final TicketWorkshopDto ticketDto;
    public final boolean editable;
    public final int rowCount;
    public final String titleText;
    public final String subtitleText;
    public final M5.a_2 onSave;
    public final M5.a_2 onCancel;
    public final M5.c_2 nameField;
    public final M5.c_2 emailField;
    public final M5.c_2 phoneField;
    public final M5.c_2 addressField;
    public final M5.c_2 noteField;
    public final M5.c_2 priceField;
    public final M5.c_2 quantityField;
    public final int columnCount;

    /**
     * rowCount and columnCount come last in the argument list, while templateEditor receives their
     * derived values last as well.
     */
    public TicketWorkshopEditor(M5.f_2 formState, TicketWorkshopDto ticketDto, boolean editable, String titleText, String subtitleText, M5.a_2 onSave, M5.a_2 onCancel, M5.c_2 nameField, M5.c_2 emailField, M5.c_2 phoneField, M5.c_2 addressField, M5.c_2 noteField, M5.c_2 priceField, M5.c_2 quantityField, int rowCount, int columnCount) {
        this.formState = formState;
        this.ticketDto = ticketDto;
        this.editable = editable;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.noteField = noteField;
        this.priceField = priceField;
        this.quantityField = quantityField;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unboxing the second argument on the next line throws NullPointerException if it is null
        // and ClassCastException if it isn't an Integer.
        v0.n_2 composer = (v0.n_2) object;
        ((Integer) object2).intValue();
        // rowCount | 1 forces the lowest bit, so 6 becomes 7 and 7 stays 7; columnCount gets no
        // such change.
        int changed = v0.b_2.D(this.rowCount | 1);
        int changed1 = v0.b_2.D(this.columnCount);
        TicketScreens.templateEditor(this.formState, this.ticketDto, this.editable, this.titleText, this.subtitleText, this.onSave, this.onCancel, this.nameField, this.emailField, this.phoneField, this.addressField, this.noteField, this.priceField, this.quantityField, composer, changed, changed1);
        return y5.p_2.a;
    }
}
