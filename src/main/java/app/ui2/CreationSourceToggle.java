/*
 * Forwards a Boolean toggle to the host's creation repository, which receives a
 * MailEditorCallbacks update built from the toggle value and the stored CreationSourceDto.
 */
package app.ui2;

import cz.valrator.kontrola.data.CreationSourceDto;

public final class CreationSourceToggle implements M5.c_2 {
    public final int mode;
    public final EventViewModel host;
    public final CreationSourceDto source;

    public CreationSourceToggle(EventViewModel host, CreationSourceDto creationSourceDto, int i) {
        this.mode = i;
        this.host = host;
        this.source = creationSourceDto;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Boolean bool = (Boolean) value;
        switch (i) {
            // Mode 0 ignores the incoming value and always passes false, though bool.getClass()
            // still throws if the value is null.
            case 0:
                bool.getClass();
                EventViewModel viewModel = this.host;
                CreationSourceDto creationSourceDto = this.source;
                CreationViewModel2 repository = viewModel.getCreationRepository();
                // Throws NullPointerException before any update if the host returns no repository.
                repository.getClass();
                repository.updateState((kotlin.jvm.functions.Function1) new MailEditorCallbacks(false, creationSourceDto, 0));
                return y5.p_2.a;
            // Any mode other than 0 passes the actual value; unboxing a null Boolean throws here.
            default:
                boolean booleanValue = bool.booleanValue();
                EventViewModel viewModel2 = this.host;
                CreationSourceDto creationSourceDto2 = this.source;
                CreationViewModel2 repository2 = viewModel2.getCreationRepository();
                repository2.getClass();
                repository2.updateState((kotlin.jvm.functions.Function1) new MailEditorCallbacks(booleanValue, creationSourceDto2, 0));
                return y5.p_2.a;
        }
    }
}
