/*
 * Builds eighteen static D0.i values once, during class initialization, and exposes each as a
 * final field, so every read returns the same object. Three wrap PromptDialogContent fields and
 * fifteen wrap labels fetched from ActionButtonLabels.Companion getters. All of them pass false as
 * the second argument and a fixed integer as the third. The class is abstract and declares no
 * instance members, so it is reached only through these static fields.
 */
package app.ui2;

public abstract class ComposableSingletons3 {
    /**
     * Fields are declared in a different order from the one the static block assigns them in.
     * Because each is static final, each must be assigned exactly once in that block, so a new
     * field needs a matching assignment there or the class will not compile.
     */
    public static final D0.i cachedLambdaR;
    public static final D0.i cachedLambdaH;
    public static final D0.i cachedLambdaP;
    public static final D0.i cachedLambdaC;
    public static final D0.i cachedLambdaQ;
    public static final D0.i cachedLambdaD;
    public static final D0.i cachedLambdaG;
    public static final D0.i cachedLambdaB;
    public static final D0.i cachedLambdaI;
    public static final D0.i cachedLambdaN;
    public static final D0.i cachedLambdaJ;
    public static final D0.i cachedLambdaK;
    public static final D0.i cachedLambdaF;
    public static final D0.i cachedLambdaA;
    public static final D0.i cachedLambdaM;
    public static final D0.i cachedLambdaO;
    public static final D0.i cachedLambdaL;
    public static final D0.i cachedLambdaE;

    static {
        // A, B and P take static fields of PromptDialogContent directly. Every other entry calls a
        // getter on ActionButtonLabels.Companion, and those getters run only once, here, when the
        // class is first initialized.
        cachedLambdaA = new D0.i(
            PromptDialogContent.promptJsonProposalB,
            false,
            1557868586
        );
        cachedLambdaB = new D0.i(
            PromptDialogContent.promptSearch,
            false,
            846629628
        );
        cachedLambdaC = new D0.i(
            ActionButtonLabels.Companion.getSearchSources(),
            false,
            -892428204
        );
        cachedLambdaD = new D0.i(
            ActionButtonLabels.Companion.getPreviousSources(),
            false,
            -183983015
        );
        cachedLambdaE = new D0.i(
            ActionButtonLabels.Companion.getMoreSources(),
            false,
            222868513
        );
        cachedLambdaF = new D0.i(
            ActionButtonLabels.Companion.getSaveAndCheckExport(),
            false,
            759545088
        );
        cachedLambdaG = new D0.i(
            ActionButtonLabels.Companion.getCreateEditableDraft(),
            false,
            -1891231004
        );
        cachedLambdaH = new D0.i(
            ActionButtonLabels.Companion.getResetGenerationState(),
            false,
            -276976113
        );
        cachedLambdaI = new D0.i(
            ActionButtonLabels.Companion.getAcceptAndSaveDraft(),
            false,
            225493804
        );
        cachedLambdaJ = new D0.i(
            ActionButtonLabels.Companion.getDismissDraft(),
            false,
            -692302930
        );
        cachedLambdaK = new D0.i(
            ActionButtonLabels.Companion.getOpenSavedDraft(),
            false,
            -1712443062
        );
        cachedLambdaL = new D0.i(
            ActionButtonLabels.Companion.getExportZip(),
            false,
            -1620176532
        );
        cachedLambdaM = new D0.i(
            ActionButtonLabels.Companion.getExportSchemaOnly(),
            false,
            1351468398
        );
        cachedLambdaN = new D0.i(
            ActionButtonLabels.Companion.getImportResult(),
            false,
            895951331
        );
        cachedLambdaO = new D0.i(
            ActionButtonLabels.Companion.getLoadJsonFile(),
            false,
            1102065366
        );
        // P is the third PromptDialogContent entry, placed between the getter-based O and Q; no
        // two entries in the block share an integer.
        cachedLambdaP = new D0.i(
            PromptDialogContent.promptJsonDraft,
            false,
            -1453844098
        );
        cachedLambdaQ = new D0.i(
            ActionButtonLabels.Companion.getCheckOnServer(),
            false,
            869799252
        );
        cachedLambdaR = new D0.i(
            ActionButtonLabels.Companion.getSaveDraftInProgress(),
            false,
            -223632608
        );
    }
}
