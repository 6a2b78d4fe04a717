/*
 * Starts a system file or media picker through a held ActivityResultLauncher, choosing the MIME
 * types from a fixed table keyed by index. a() switches on the index and hands the launcher one of
 * three inputs: a single type string, an array of types, or a visual-media request. It then
 * returns the unit value. Which input form works depends on the contract the launcher was
 * registered with, so whoever constructs the action must pair the index with a matching launcher.
 */
package app.ui2;

import android.os.Build;
import android.provider.MediaStore;

public final class MimeTypeLaunchAction implements M5.a_2 {
    /**
     * The raw type means the compiler does not check that the input passed in a() suits the
     * launcher's contract.
     */
    public final androidx.activity.result.ActivityResultLauncher launcher;
    /**
     * Picks the MIME set; any value above 28 or below 0 uses the default PDF, JPEG and PNG list.
     */
    public final int index;

    public MimeTypeLaunchAction(androidx.activity.result.ActivityResultLauncher launcher, int i) {
        this.index = i;
        this.launcher = launcher;
    }

    @Override
    public final Object a() {
        // Branches pass either a String[] or a String. If a launcher whose contract takes a single
        // string is given an array, or the reverse, the launch fails with a cast error.
        switch (this.index) {
            case 0:
                // Indexes 0, 1 and 27 share this exact JPEG, PNG and WebP list.
                this.launcher.launch(new String[]{"image/jpeg", "image/png", "image/webp"});
                return y5.p_2.a;
            case 1:
                this.launcher.launch(new String[]{"image/jpeg", "image/png", "image/webp"});
                return y5.p_2.a;
            case 2:
                // Listing application/octet-stream next to JSON and plain text lets files with no
                // more specific type still be offered.
                this.launcher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
                return y5.p_2.a;
            case 3:
                this.launcher.launch(new String[]{"image/*", "image/svg+xml", "application/pdf", "font/*"});
                return y5.p_2.a;
            case 4:
                this.launcher.launch(new String[]{"application/vnd.m131.creative-project+zip", "application/zip", "application/octet-stream"});
                return y5.p_2.a;
            case 5:
                this.launcher.launch(new String[]{"application/vnd.openxmlformats-officedocument.wordprocessingml.document"});
                return y5.p_2.a;
            case 6:
                // Indexes 6 to 9, 11, 13 to 15, 17 to 19 and 21 all pass the single wildcard
                // string, so they need a string-taking contract.
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 7:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 8:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 9:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 10:
                this.launcher.launch(new String[]{"text/csv", "text/xml", "application/xml", "application/octet-stream"});
                return y5.p_2.a;
            case 11:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 12:
                this.launcher.launch("application/pdf");
                return y5.p_2.a;
            case 13:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 14:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 15:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 16: {
                // Index 16 is the only branch that builds a photo-picker request instead of
                // passing MIME strings.
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType initialMediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                // Read once and reused by the three identical version tests below. The && keeps
                // getExtensionVersion, which exists only from API 30, from running on older
                // devices. On API 29 the test fails at sdkInt >= 30, so maxItems becomes
                // Integer.MAX_VALUE.
                int sdkInt = Build.VERSION.SDK_INT;
                // The picker item limit comes from MediaStore where the platform supports it.
                int maxItems = (sdkInt >= 33 || (sdkInt >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
                if (sdkInt >= 33 || (sdkInt >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                androidx.activity.result.PickVisualMediaRequest.Builder request = new androidx.activity.result.PickVisualMediaRequest.Builder();
                request.setMediaType(initialMediaType);
                if (sdkInt >= 33 || (sdkInt >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // This call replaces the ImageAndVideo type set just above, so the built request
                // asks for images only.
                request.setMediaType(mediaType);
                // activity 1.9.3's request carries no item limit or default tab, so maxItems and
                // the pick option are not handed on.
                this.launcher.launch(request.build());
                return y5.p_2.a;
            }
            case 17:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 18:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 19:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 20:
                // Indexes 20, 25 and 28 wrap the image wildcard in an array, so unlike the
                // plain-string image branches they need an array-taking contract.
                this.launcher.launch(new String[]{"image/*"});
                return y5.p_2.a;
            case 21:
                this.launcher.launch("image/*");
                return y5.p_2.a;
            case 22:
                // Index 22 is the only video-only picker.
                this.launcher.launch("video/*");
                return y5.p_2.a;
            case 23:
                // Indexes 23 and 24 request the same PDF, PNG, JPEG and plain-text set.
                this.launcher.launch(new String[]{"application/pdf", "image/png", "image/jpeg", "text/plain"});
                return y5.p_2.a;
            case 24:
                this.launcher.launch(new String[]{"application/pdf", "image/png", "image/jpeg", "text/plain"});
                return y5.p_2.a;
            case 25:
                this.launcher.launch(new String[]{"image/*"});
                return y5.p_2.a;
            case 26:
                // Both CSV type spellings are listed, with plain text as a further option, so
                // files reported under either type name are offered.
                this.launcher.launch(new String[]{"text/csv", "text/comma-separated-values", "text/plain"});
                return y5.p_2.a;
            case 27:
                this.launcher.launch(new String[]{"image/jpeg", "image/png", "image/webp"});
                return y5.p_2.a;
            case 28:
                this.launcher.launch(new String[]{"image/*"});
                return y5.p_2.a;
            default:
                // Reached by index 29 and by any other value not listed above.
                this.launcher.launch(new String[]{"application/pdf", "image/jpeg", "image/png"});
                return y5.p_2.a;
        }
    }
}
