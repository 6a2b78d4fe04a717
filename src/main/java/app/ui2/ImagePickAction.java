package app.ui2;

public final class ImagePickAction implements M5.a_2 {

        public final int kind;

        public final androidx.activity.result.ActivityResultLauncher launcher;

        public final v0.V_2 selectedImageState;

        public ImagePickAction(androidx.activity.result.ActivityResultLauncher launcher, v0.V_2 selectedImageState, int kind) {
            this.kind = kind;
            this.launcher = launcher;
            this.selectedImageState = selectedImageState;
        }

        @Override
        public final Object a() {
            // Kind 0 writes "logo", 1 writes "background", and any other value writes "media"; the
            // write comes before launch, so the state already names the target when the result
            // comes back.
            switch (kind) {
                case 0:
                    selectedImageState.setValue("logo");
                    launcher.launch("image/*");
                    return y5.p_2.a;
                case 1:
                    selectedImageState.setValue("background");
                    launcher.launch("image/*");
                    return y5.p_2.a;
                default:
                    selectedImageState.setValue("media");
                    launcher.launch("image/*");
                    return y5.p_2.a;
            }
        }
    }
