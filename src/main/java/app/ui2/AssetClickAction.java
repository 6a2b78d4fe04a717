/*
 * Calls a stored callback for one asset when a() runs. Kind 0 hands the callback the asset's id
 * string. Kind 1 and every other kind hand it the whole asset object. The callback's return value
 * is dropped and Unit is returned.
 */
package app.ui2;

import cz.valrator.kontrola.data.StudioAssetDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetClickAction implements M5.a_2 {
    public final int kind;
    public final Function1 callback;
    public final StudioAssetDto asset;

    /**
     * The callback must accept the value the chosen kind sends: a String for kind 0, a
     * StudioAssetDto for any other kind.
     */
    public AssetClickAction(Function1 callback, StudioAssetDto asset, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.asset = asset;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // Passes only the asset's id.
                String str = asset.getId();
                callback.invoke(str);
                return Unit.INSTANCE;

            case 1:
                callback.invoke(asset);
                return Unit.INSTANCE;

            default:
                callback.invoke(asset);
                return Unit.INSTANCE;
        }
    }
}
