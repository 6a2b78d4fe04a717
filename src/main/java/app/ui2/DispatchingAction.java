/*
 * Bundles the arguments for one of nine screen-rendering calls and replays them when invoked with
 * a composer. Each constructor fills the shared slots application, arg1, arg2, arg3 and
 * continuation in its own layout and fixes mode. invoke switches on mode, casts the stored Objects
 * back to the types that branch's target expects and passes them on, together with the composer
 * taken from p1. Each constructor must therefore put every value in the slot its mode's branch
 * reads, because a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.GalleryPhotoDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto;
import cz.valrator.kontrola.data.PublicGalleryVideoDto;
import cz.valrator.kontrola.data.PublicProfileDto;
import cz.valrator.kontrola.data.ReservationRideSummaryDto;

import java.util.List;

public final class DispatchingAction implements M5.e {
  /**
   * Holds the M131Application for most modes, but a callback in mode 3 and a GalleryPhotoDto in
   * mode 2, which is why it is typed Object.
   */
  public final Object application;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  /**
   * Only combined with 1 in invoke before reaching v0.b_2.D; for example flags 4 gives 4 | 1 = 5,
   * while flags 1 stays 1.
   */
  public final int flags;
  public final M5.a_2 continuation;
  /**
   * Selects the branch in invoke: modes 0, 3 and 5 are fixed by their constructors, the general
   * constructor accepts any value, and anything outside 0 to 7 falls to the default branch.
   */
  public final int mode;

  public DispatchingAction(M131Application application, String arg1, String arg2, String arg3,  M5.a_2 continuation, int flags) {
    mode = 0;
    this.application = application;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.continuation = continuation;
    this.flags = flags;
  }

    /**
     * Mode 3 stores the second callback in the application slot, and case 3 reads it back from
     * there as the fifth argument of AdPreviewKt.showDialog.
     */
    public DispatchingAction(String arg1, String arg2, String arg3, M5.a_2 callback, M5.a_2 callback2, int flags)
    {
        mode = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        continuation = callback;
        application = callback2;
        this.flags = flags;
    }

    /**
     * General form for the modes not fixed by another constructor; the y5.c_2 value lands in arg3,
     * where each branch casts it to the type that branch needs.
     */
    public DispatchingAction(Object application, Object arg1, Object arg2, M5.a_2 continuation,  y5.c_2 callback, int flags, int mode) {
        this.mode = mode;
        this.application = application;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.continuation = continuation;
        this.arg3 = callback;
        this.flags = flags;
    }

    /**
     * Mode 5 stores the list in arg2 and the role string in arg1, the reverse of the parameter
     * order, to match the casts in case 5.
     */
    public DispatchingAction(M131Application application, List semesters, String userRole,  M5.a_2 continuation, M5.a_2 userRole1, int flags)
    {
        mode = 5;
        this.application = application;
        arg2 = semesters;
        arg1 = userRole;
        this.continuation = continuation;
        arg3 = userRole1;
        this.flags = flags;
    }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (mode) {
      case 0: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        FareComposables.EventDetailDialog(((M131Application)application), ((String)arg1), ((String)arg2), ((String)arg3), continuation, composer, arg);
        return y5.p_2.a;
      }
      case 1: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        FareComposables.showBankAccountDialog(((M131Application)application), ((String)arg1), ((OrganizationFundraisingOverviewDto)arg2), continuation, ((M5.a_2)arg3), composer, arg);
        return y5.p_2.a;
      }
      case 2: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        FareComposables.PhotoGalleryItem(((GalleryPhotoDto)application), ((List)arg1), ((List)arg2), continuation, arg3, composer, arg);
        return y5.p_2.a;
      }
      // Calls getClass instead of intValue on p2, which gives the same null and type checks as the
      // other branches.
      case 3: {
        ((Integer) p2).getClass();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        AdPreviewKt.showDialog(((String)arg1), ((String)arg2), ((String)arg3), continuation, ((M5.a_2)application), composer, arg);
        return y5.p_2.a;
      }
      case 4: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        PrintExportActions.PublicProfileSection(((M131Application)application), ((PublicProfileState)arg1), ((PublicProfileDto)arg2), continuation, ((M5.c_2)arg3), composer, arg);
        return y5.p_2.a;
      }
      case 5: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        GalleryComposablesKt.showUploadSection(((M131Application)application), ((List)arg2), ((String)arg1), continuation, ((M5.a_2)arg3), composer, arg);
        return y5.p_2.a;
      }
      case 6: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        GalleryComposablesKt.showVideoEditor(((M131Application)application), ((PublicGalleryVideoDto)arg1), ((List)arg2), continuation, ((M5.a_2)arg3), composer, arg);
        return y5.p_2.a;
      }
      case 7: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        PrintExportActions.previewDocument(((M131Application)application), ((String)arg1), ((String)arg2), continuation, ((M5.a_2)arg3), composer, arg);
        return y5.p_2.a;
      }
      // Reached by mode 8 or any other value not matched above, so an unexpected mode renders the
      // organization ride summary.
      default: {
        ((Integer) p2).intValue();
        v0.n_2 composer = (v0.n_2) p1;
        int arg = v0.b_2.D(flags | 1);
        RideSummaryComposables.OrganizationRideSummary(((M131Application)application), ((OrganizationEntity)arg1), ((ReservationRideSummaryDto)arg2), continuation, ((M5.c_2)arg3), composer, arg);
        return y5.p_2.a;
      }
    }
  }
}
