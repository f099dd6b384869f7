/*
 * Holds three offload flags that are set directly, copied from an OffloadConfig, or left false.
 * build checks them before wrapping them in a cF.
 */
package app.offload;

import config.OffloadConfig;

import com.google.android.gms.internal.ads.cF;

public final class OffloadAttributes {

    public boolean primaryFormatSupported;

    public boolean secondaryOffloadEnabled;

    public boolean secondaryOffloadGapless;

    public OffloadAttributes(boolean primaryFormatSupported, boolean secondaryOffloadEnabled,
                             boolean secondaryOffloadGapless) {
        this.primaryFormatSupported = primaryFormatSupported;
        this.secondaryOffloadEnabled = secondaryOffloadEnabled;
        this.secondaryOffloadGapless = secondaryOffloadGapless;
    }

    public OffloadAttributes(OffloadConfig offloadConfig) {
        this.primaryFormatSupported = offloadConfig.primaryFormatSupported;
        this.secondaryOffloadEnabled = offloadConfig.secondaryOffloadEnabled;
        this.secondaryOffloadGapless = offloadConfig.secondaryOffloadGapless;
    }

    /**
     * All three flags stay false, which passes the check in build.
     */
    public OffloadAttributes() {
    }

    public cF build() {
        // Secondary flags need the primary flag. For example, (false, true, false) throws, while
        // (false, false, false) and (true, true, true) pass.
        if (!this.primaryFormatSupported) {
            if (this.secondaryOffloadEnabled || this.secondaryOffloadGapless) {
                throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
            }
        }
        return new cF(this);
    }
}
