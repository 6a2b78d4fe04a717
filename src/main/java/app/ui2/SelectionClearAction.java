/*
 * On a(), checks whether selectedItem holds a RegularLineDetailDto. If it does, it clears the
 * selection and calls RegularLineEditor.startSave with the stored organization, scope,
 * application, texts and states. If it holds null, it calls onDone instead. The two constructors
 * fix modes 1 and 0 and take the same types in different orders. The mode decides which states are
 * cleared and where each one lands in the startSave argument list.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.RegularLineDetailDto;

public final class SelectionClearAction implements M5.a_2 {
    public final v0.V_2 selectedItem;
    public final OrganizationEntity organization;
    public final v0.V_2 stateFive;
    public final v0.V_2 stateSix;
    public final M5.a_2 onDone;
    public final kotlinx.coroutines.CoroutineScope viewModelRef;
    public final v0.V_2 stateFour;
    public final v0.V_2 stateTwo;
    public final M131Application application;
    public final String firstText;
    public final String secondText;
    public final v0.V_2 stateThree;
    public final v0.V_2 stateOne;
    public final int mode;

    /**
     * Fixes mode 1. Java tells the overloads apart by the third parameter, an OrganizationEntity
     * here and a v0.V_2 in the other constructor.
     */
    public SelectionClearAction(final M5.a_2 onDone, final v0.V_2 selectedItem, final OrganizationEntity organization, final kotlinx.coroutines.CoroutineScope viewModelRef, final v0.V_2 stateTwo, final v0.V_2 stateThree, final M131Application application, final String secondText, final String firstText, final v0.V_2 stateFour, final v0.V_2 stateFive, final v0.V_2 stateSix, final v0.V_2 stateOne) {
        this.mode = 1;
        this.onDone = onDone;
        this.selectedItem = selectedItem;
        this.organization = organization;
        this.viewModelRef = viewModelRef;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.application = application;
        this.secondText = secondText;
        this.firstText = firstText;
        this.stateFour = stateFour;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
        this.stateOne = stateOne;
    }

    /**
     * Fixes mode 0. In this mode stateTwo is cleared together with selectedItem.
     */
    public SelectionClearAction(final M5.a_2 onDone, final v0.V_2 selectedItem, final v0.V_2 stateTwo, final OrganizationEntity organization, final kotlinx.coroutines.CoroutineScope viewModelRef, final v0.V_2 stateThree, final v0.V_2 stateFour, final M131Application application, final String secondText, final String firstText, final v0.V_2 stateFive, final v0.V_2 stateSix, final v0.V_2 stateOne) {
        this.mode = 0;
        this.onDone = onDone;
        this.selectedItem = selectedItem;
        this.stateTwo = stateTwo;
        this.organization = organization;
        this.viewModelRef = viewModelRef;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.application = application;
        this.secondText = secondText;
        this.firstText = firstText;
        this.stateFive = stateFive;
        this.stateSix = stateSix;
        this.stateOne = stateOne;
    }

    @Override
    public final Object a() {
        RegularLineDetailDto value;
        switch (mode) {
            case 0:
            // The value read is used only for the null test and is not passed on.
            value = (RegularLineDetailDto)this.selectedItem.getValue();
            if (value != null) {
                // Both states are set to null before startSave runs, so selectedItem and stateTwo
                // already hold null when they arrive as its last two arguments.
                this.selectedItem.setValue(null);
                this.stateTwo.setValue(null);
                // secondText is passed before firstText. stateThree and stateFour take the slots
                // that stateTwo and stateThree take in mode 1.
                RegularLineEditor.startSave(this.organization, this.viewModelRef, this.stateThree, this.stateFour, this.application, this.secondText, this.firstText, this.stateFive, this.stateSix, this.stateOne, this.selectedItem, this.stateTwo);
            }
            else {
                // Nothing is selected, so only onDone runs and no state is changed.
                this.onDone.a();
            }
            break;
            default:
            final int defaultIndex = RegularLineEditor.DEFAULT_INDEX;
            value = (RegularLineDetailDto)this.selectedItem.getValue();
            if (value != null) {
                // Mode 1 clears only selectedItem and passes stateOne last to startSave, after
                // selectedItem.
                this.selectedItem.setValue(null);
                RegularLineEditor.startSave(this.organization, this.viewModelRef, this.stateTwo, this.stateThree, this.application, this.secondText, this.firstText, this.stateFour, this.stateFive, this.stateSix, this.selectedItem, this.stateOne);
            }
            else {
                this.onDone.a();
            }
            break;
        }
        return y5.p_2.a;
    }
}
