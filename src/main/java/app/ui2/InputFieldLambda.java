/*
 * Stores a text, a D0.i body and call-site flags. When invoked, it passes them with the composer
 * to AiSettingsScreens.LabeledSection if switchId is 0, or to FareComposablesKt.showTitle for any
 * other id.
 */
package app.ui2;

public final class InputFieldLambda implements M5.e {
        public final int switchId;
        public final String text;
        public final D0.i body;
        public final int flags;

        /**
         * switchId is the last parameter but picks the branch; flags gets its low bit set before
         * v0.b_2.D, so 0 becomes 1.
         */
        public InputFieldLambda(String text, D0.i body, int flags, int switchId) {
                this.switchId = switchId;
                this.text = text;
                this.body = body;
                this.flags = flags;
        }

        @Override
        public final Object invoke(Object composerArg, Object changed) {
                v0.n_2 composer = (v0.n_2) composerArg;
                switch (this.switchId) {
                        case 0:
                                AiSettingsScreens.LabeledSection(this.text, this.body, composer, v0.b_2.D(this.flags | 1));
                                return y5.p_2.a;
                        default:
                                FareComposablesKt.showTitle(this.text, this.body, composer, v0.b_2.D(this.flags | 1));
                                return y5.p_2.a;
                }
        }
}
