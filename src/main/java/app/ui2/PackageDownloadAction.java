/*
 * Produces a shareable file for a ticket product package. Mode 0 wraps a TicketPackageArchiver in
 * a ShareFileAction with a .zip name and the application/zip type. Any other mode wraps a
 * PrintPackageSheetCoroutine with an -a4.pdf name and the application/pdf type. In both modes the
 * busy state is set to true first, the same busy and result states are passed into
 * ShareFileAction, and the action is handed with the scope to W5.x_2.w.
 */
package app.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.ui2.StringHelpers;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.TicketProductPackageDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PackageDownloadAction implements Function0 {
    public final TicketProductPackageDto dto;
    public final M131Application application;
    public final MutableState progressState;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final Context context;
    public final MutableState resultState;
    public final int mode;

    public PackageDownloadAction(
            int mode,
            CoroutineScope scope,
            Context context,
            M131Application application,
            TicketProductPackageDto dto,
            MutableState progressState,
            MutableState busy,
            MutableState resultState) {
        // The constructor takes mode first, unlike the field order; mode 0 means ZIP and any other
        // value the A4 PDF.
        this.mode = mode;
        this.dto = dto;
        this.application = application;
        this.progressState = progressState;
        this.scope = scope;
        this.busy = busy;
        this.context = context;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // ZIP package
                TicketProductPackageDto dto = this.dto;
                // The name is built by StringHelpers.buildConcatThree from the fixed prefix, the
                // package id and the .zip suffix.
                String filename = StringHelpers.buildConcatThree("produkt-", dto.getId(), ".zip");
                TicketPackageArchiver onGenerate = new TicketPackageArchiver(
                        this.application, dto, (v0.MutableState) this.progressState
                );
                MutableState busy = this.busy;
                // Set before ShareFileAction is created, so the flag is already true when the work
                // is handed on.
                BusyFlagController.setBusyFlag(busy, true);
                ShareFileAction share = new ShareFileAction(
                        onGenerate,
                        this.context,
                        filename,
                        "Balíček jízdenek",
                        "application/zip",
                        this.resultState,
                        busy,
                        null
                );
                W5.x_2.w(this.scope, null, null, share, 3);
                return Unit.INSTANCE;

            default:
                // A4 PDF sheet
                TicketProductPackageDto dto2 = this.dto;
                String filename2 = StringHelpers.buildConcatThree("produkt-", dto2.getId(), "-a4.pdf");
                PrintPackageSheetCoroutine onGenerate2 = new PrintPackageSheetCoroutine(
                        this.application, dto2, this.progressState
                );
                MutableState busy2 = this.busy;
                BusyFlagController.setBusyFlag(busy2, true);
                ShareFileAction share2 = new ShareFileAction(
                        onGenerate2,
                        this.context,
                        filename2,
                        "Tiskový arch A4",
                        "application/pdf",
                        this.resultState,
                        busy2,
                        null
                );
                W5.x_2.w(this.scope, null, null, share2, 3);
                return Unit.INSTANCE;
        }
    }
}
