/*
 * Bundles one parsed sample's timestamp, format, offload attributes, offset, scale and count in
 * final fields, set once without checks.
 */
package app.offload;

import media.MediaFormat;

public final class SampleRecord {
    public final long timestamp;
    public final MediaFormat format;
    /**
     * Only the reference is final; the OffloadAttributes flags can still change afterwards.
     */
    public final OffloadAttributes attributes;
    public final double offset;
    public final double scale;
    public final int count;

    public SampleRecord(
            long timestamp,
            MediaFormat format,
            OffloadAttributes attributes,
            double offset,
            double scale,
            int count
    ) {
        this.timestamp = timestamp;
        this.format = format;
        this.attributes = attributes;
        this.offset = offset;
        this.scale = scale;
        this.count = count;
    }
}
