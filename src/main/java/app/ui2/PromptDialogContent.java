/*
 * Thirty shared instances, one for each index from 0 to 29, supply fixed Czech texts and icons.
 * invoke switches on the instance's index and calls one helper. That helper casts obj to v0.n_2,
 * applies the same early exit as the others, and then passes either a string to s0.H3_2.b or a
 * Material icon with a description string to s0.U0_2.a. An instance holds no state besides its
 * index, so one instance can be reused wherever its content is needed. Five ButtonLabel constants
 * at the end are built alongside them.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implementing Function2 lets each instance be passed where a two-argument function is expected;
 * every path returns Unit.INSTANCE.
 */
public final class PromptDialogContent implements Function2 {
    /**
     * Index 0. Each static instance below is built the same way, and each has a different index
     * from 0 to 29.
     */
    public static final PromptDialogContent promptWithdrawn = new PromptDialogContent(0);

    /**
     * Accepts any int. An index outside 0 to 29, such as 30 or -1, lands in invoke's default
     * branch and passes 'AI průvodce', the same text as index 29.
     */
    public PromptDialogContent(int i) {
        this.index = i;
    }

    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 content;
        // obj2 must be a Number, or a ClassCastException is thrown here; obj is passed on uncast,
        // and each helper casts it to v0.n_2 itself.
        int i = ((Number) obj2).intValue();
        // index is final, so a given instance always takes the same branch; each case pairs one
        // index with one helper and one static instance declared next to it.
        switch (index) {
            case 0:  return promptWithdrawn(obj, i);
            case 1:  return promptReturnBeforeAssign(obj, i);
            case 2:  return promptClose(obj, i);
            case 3:  return promptVehicles(obj, i);
            case 4:  return promptJsonDraft(obj, i);
            case 5:  return promptPrepare(obj, i);
            case 6:  return promptSearch(obj, i);
            case 7:  return promptSelection(obj, i);
            case 8:  return promptDispatchPlan(obj, i);
            case 9:  return promptPendingCounts(obj, i);
            case 10: return promptGenerator(obj, i);
            case 11: return promptSegmentLabel(obj, i);
            case 12: return promptTrainMark(obj, i);
            case 13: return promptSegmentName(obj, i);
            case 14: return promptRouteJsonError(obj, i);
            case 15: return promptStationName(obj, i);
            case 16: return promptRemoveBodies(obj, i);
            case 17: return promptRouteName(obj, i);
            case 18: return promptStation(obj, i);
            case 19: return promptTicketDraft(obj, i);
            case 20: return promptRightsRefresh(obj, i);
            case 21: return promptDiscardChanges(obj, i);
            case 22: return promptTextReplace(obj, i);
            case 23: return promptJsonProposal(obj, i);
            case 24: return promptAiAssistant(obj, i);
            case 25: return promptSegmentLabelB(obj, i);
            case 26: return promptRestoreAccess(obj, i);
            case 27: return promptUnsavedText(obj, i);
            case 28: return promptJsonProposalB(obj, i);
            case 29: return promptAiGuide(obj, i);
            default: {
                content = (v0.n_2) obj;
                if ((i & 3) == 2 && content.C()) { content.T(); return Unit.INSTANCE; }
                // Uses the same trailing 6, 0 and 131070 as the numbered text helpers, except
                // index 20.
                s0.H3_2.b("AI průvodce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Index 0: passes 'Rozpracovaná akce' (action in progress) to s0.H3_2.b.
     */
    Object promptWithdrawn(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            // Every helper shares this early exit. When the two low bits of i are 2 (i = 2, 6, 10)
            // and C() returns true, only T is called; i = 0, 1 or 3 always reaches the call below.
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            // Text calls pass the string first and the composer sixteenth, with every other
            // argument left at null, 0, 0L or false.
            s0.H3_2.b("Rozpracovaná akce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptReturnBeforeAssign = new PromptDialogContent(1);

    /**
     * Index 1: the question 'Vrátit před rozdělení?' (return before the split).
     */
    Object promptReturnBeforeAssign(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Vrátit před rozdělení?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptClose = new PromptDialogContent(2);

    /**
     * Index 2: the auto-mirrored back arrow with 'Zpět' as its description. Indices 8, 11, 16, 17
     * and 24 pass the same icon and text.
     */
    Object promptClose(Object obj, int i) {
            v0.n_2 composer = (v0.n_2) obj;
            if ((i & 3) == 2 && composer.C()) {
                composer.T();
                return Unit.INSTANCE;
            }
            // The 48 and 12 after the composer are the same in all seven s0.U0_2.a calls in this
            // class.
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptVehicles = new PromptDialogContent(3);

    /**
     * Index 3: the text 'Vozidla a soupravy' (vehicles and consists). Only this helper and index 2
     * name their local composer; the others call it content, with no other difference.
     */
    Object promptVehicles(Object obj, int i) {
            v0.n_2 composer = (v0.n_2) obj;
            if ((i & 3) == 2 && composer.C()) {
                composer.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Vozidla a soupravy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptJsonDraft = new PromptDialogContent(4);

    /**
     * Index 4: 'Vložte JSON návrhu', asking for the proposal JSON to be pasted in.
     */
    Object promptJsonDraft(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Vložte JSON návrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptPrepare = new PromptDialogContent(5);

    /**
     * Index 5: the question 'Co chcete připravit?' (what do you want to prepare).
     */
    Object promptPrepare(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Co chcete připravit?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptSearch = new PromptDialogContent(6);

    /**
     * Index 6: 'Hledat v evidenci' (search the records).
     */
    Object promptSearch(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Hledat v evidenci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptSelection = new PromptDialogContent(7);

    /**
     * Index 7: 'Návrh sbírky' (collection proposal).
     */
    Object promptSelection(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Návrh sbírky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptDispatchPlan = new PromptDialogContent(8);

    /**
     * Index 8: the back arrow with 'Zpět', the same output as index 2.
     */
    Object promptDispatchPlan(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, content, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptPendingCounts = new PromptDialogContent(9);

    /**
     * Index 9: 'Plán vydání jízdenek' (ticket issue plan).
     */
    Object promptPendingCounts(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Plán vydání jízdenek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptGenerator = new PromptDialogContent(10);

    /**
     * Index 10: a two-sentence note. Unfinished counts are restored from the saved plan on the
     * next entry, and leaving does not cancel an issue already sent, whose state is checked on
     * return.
     */
    Object promptGenerator(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Rozepsané počty se při novém vstupu obnoví z uloženého plánu. Již odeslané vydání se odchodem neruší; jeho stav ověříte při návratu.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptSegmentLabel = new PromptDialogContent(11);

    /**
     * Index 11: the back arrow with 'Zpět', the same output as index 2.
     */
    Object promptSegmentLabel(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, content, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptTrainMark = new PromptDialogContent(12);

    /**
     * Index 12: the question 'Odejít z generátoru?' (leave the generator).
     */
    Object promptTrainMark(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Odejít z generátoru?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptSegmentName = new PromptDialogContent(13);

    /**
     * Index 13: 'Označení vlaku pro tento úsek' (train designation for this segment).
     */
    Object promptSegmentName(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Označení vlaku pro tento úsek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptRouteJsonError = new PromptDialogContent(14);

    /**
     * Index 14: 'Popisek úseku' (segment label).
     */
    Object promptRouteJsonError(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Popisek úseku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptStationName = new PromptDialogContent(15);

    /**
     * Index 15: 'Opravte neplatný seznam tras JSON', asking for an invalid JSON route list to be
     * corrected.
     */
    Object promptStationName(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Opravte neplatný seznam tras JSON", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptRemoveBodies = new PromptDialogContent(16);

    /**
     * Index 16: the back arrow with 'Zpět', the same output as index 2.
     */
    Object promptRemoveBodies(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, content, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptRouteName = new PromptDialogContent(17);

    /**
     * Index 17: the back arrow with 'Zpět', the same output as index 2.
     */
    Object promptRouteName(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, content, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptStation = new PromptDialogContent(18);

    /**
     * Index 18: the question 'Změnit železniční síť?' (change the railway network).
     */
    Object promptStation(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Změnit železniční síť?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptTicketDraft = new PromptDialogContent(19);

    /**
     * Index 19: 'Název nebo kód stanice' (station name or code).
     */
    Object promptTicketDraft(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Název nebo kód stanice", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptRightsRefresh = new PromptDialogContent(20);

    /**
     * Index 20: a note that points and segments chosen in the previous network will be removed,
     * while the name and other general data are kept.
     */
    Object promptRightsRefresh(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            // This is the only s0.H3_2.b call in the class that passes 0 instead of 6 as the first
            // of the three trailing ints.
            s0.H3_2.b("Body a úseky vybrané v dosavadní síti budou odstraněny. Název a ostatní obecné údaje zůstanou zachované.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 0, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptDiscardChanges = new PromptDialogContent(21);

    /**
     * Index 21: 'Opravit seznam identifikátorů JSON' (correct the JSON identifier list).
     */
    Object promptDiscardChanges(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Opravit seznam identifikátorů JSON", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptTextReplace = new PromptDialogContent(22);

    /**
     * Index 22: 'Název trasy' (route name).
     */
    Object promptTextReplace(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Název trasy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptJsonProposal = new PromptDialogContent(23);

    /**
     * Index 23: 'Návrh jízdenky' (ticket proposal).
     */
    Object promptJsonProposal(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Návrh jízdenky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptAiAssistant = new PromptDialogContent(24);

    /**
     * Index 24: the back arrow with 'Zpět', the same output as index 2.
     */
    Object promptAiAssistant(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, content, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptSegmentLabelB = new PromptDialogContent(25);

    /**
     * Index 25: the filled refresh icon with 'Obnovit oprávnění a přehled' (refresh permissions
     * and overview). It is the only icon call in this class that is not the back arrow.
     */
    Object promptSegmentLabelB(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.U0_2.a(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Obnovit oprávnění a přehled", null, 0L, content, 48, 12);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptRestoreAccess = new PromptDialogContent(26);

    /**
     * Index 26: the question 'Zahodit rozepsané změny?' (discard unfinished changes).
     */
    Object promptRestoreAccess(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Zahodit rozepsané změny?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptUnsavedText = new PromptDialogContent(27);

    /**
     * Index 27: a note that the unsaved text will be replaced, while the proposal saved on the
     * server is not deleted.
     */
    Object promptUnsavedText(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("Neuložený text se nahradí. Uložený návrh na serveru se nesmaže.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptJsonProposalB = new PromptDialogContent(28);

    /**
     * Index 28: 'JSON návrhu' (proposal JSON).
     */
    Object promptJsonProposalB(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("JSON návrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }

    public static final PromptDialogContent promptAiGuide = new PromptDialogContent(29);

    /**
     * Index 29: 'AI průvodce' (AI guide), the same text that invoke's default branch passes.
     */
    Object promptAiGuide(Object obj, int i) {
            v0.n_2 content = (v0.n_2) obj;
            if ((i & 3) == 2 && content.C()) {
                content.T();
                return Unit.INSTANCE;
            }
            s0.H3_2.b("AI průvodce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 6, 0, 131070);
            return Unit.INSTANCE;
    }
    /** SettingsKeys' first and third slots (written from that holder; guesses: 'Načíst', 'Potvrdit'). */
    public static final ButtonLabel promptLoad = new ButtonLabel("Načíst");
    /**
     * Each ButtonLabel is built once from a literal during class initialization and stays the same
     * object for every reader.
     */
    public static final ButtonLabel promptConfirm = new ButtonLabel("Potvrdit");
    /** SettingsKeys' reset, export and save slots (guesses: 'Obnovit', 'Exportovat', 'Uložit'). */
    public static final ButtonLabel promptReset = new ButtonLabel("Obnovit");
    public static final ButtonLabel promptExport = new ButtonLabel("Exportovat");
    public static final ButtonLabel promptSave = new ButtonLabel("Uložit");
}
