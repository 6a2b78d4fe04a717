/*
 * Reacts to a Uri handed to this Function1. When the Uri is present, it marks loading, clears the
 * previous error and builds an AssetUploadJob carrying the repository, key, context, Uri and
 * eleven MutableState holders. It then passes that job to W5.x_2.w together with the captured
 * coroutine scope. The job receives the same isLoading and errorMessage states that were just
 * written, so those two states are shared between this handler and the job.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CreativeImportHandler implements Function1 {
    public final CoroutineScope $scope;
    public final Context $context;
    public final MutableState $isLoading;
    public final MutableState $errorMessage;
    public final CreativeStudioRepository $repository;
    public final String $key;
    public final MutableState $routeState;
    public final MutableState $selectedRoute;
    public final MutableState $selectedStop;
    public final MutableState $selectedRegion;
    public final MutableState $selectedDistrict;
    public final MutableState $selectedTags;
    public final MutableState $selectedCategory;
    public final MutableState $progress;
    public final MutableState $status;

    /**
     * The constructor arguments do not follow the field order. The first two MutableState
     * arguments become isLoading and errorMessage, and the remaining nine map in order to
     * routeState through status, so callers must pass them in that sequence.
     */
    public CreativeImportHandler(CoroutineScope coroutineScope, Context context, CreativeStudioRepository creativeStudioRepository, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.$scope = coroutineScope;
        this.$isLoading = mutableState;
        this.$errorMessage = mutableState2;
        this.$repository = creativeStudioRepository;
        this.$key = str;
        this.$context = context;
        this.$routeState = mutableState3;
        this.$selectedRoute = mutableState4;
        this.$selectedStop = mutableState5;
        this.$selectedRegion = mutableState6;
        this.$selectedDistrict = mutableState7;
        this.$selectedTags = mutableState8;
        this.$selectedCategory = mutableState9;
        this.$progress = mutableState10;
        this.$status = mutableState11;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Uri or null; any other type makes this cast throw
        // ClassCastException.
        final Uri uri = (Uri) obj;
        // A null Uri leaves every state untouched and still returns Unit.
        if (uri != null) {
            // Loading is switched on and the old error cleared before the job is built, so both
            // states already reflect the new attempt when the job receives them.
            AiSettingsScreens.writeBooleanState(this.$isLoading, true);
            this.$errorMessage.setValue(null);
            AssetUploadJob job = new AssetUploadJob(this.$repository, this.$key, this.$context, uri, this.$routeState, this.$selectedRoute, this.$selectedStop, this.$selectedRegion, this.$selectedDistrict, this.$selectedTags, this.$selectedCategory, this.$progress, this.$status, this.$errorMessage, this.$isLoading, null);
            // Starts the upload job in the given scope.
            W5.x_2.w(this.$scope, null, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
