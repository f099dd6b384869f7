package app.rollout.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Firebase ObjectEncoder that writes a RolloutVariantRecord as two fields, rolloutId and
 * variantId, taken from its RolloutVariantData form. obj2 must be the ObjectEncoderContext, and a
 * shared INSTANCE is exposed.
 */
public final class RolloutIdEncoder implements ObjectEncoder {
    public static final RolloutIdEncoder INSTANCE = new RolloutIdEncoder();
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast requires obj to be a RolloutVariantData, otherwise it throws ClassCastException
        // before any field is written.
        RolloutVariantData rolloutVariantData = (RolloutVariantData) ((RolloutVariantRecord) obj);
        objectEncoderContext.add(ROLLOUT_ID, rolloutVariantData.rolloutId);
        objectEncoderContext.add(VARIANT_ID, rolloutVariantData.variantId);
    }
}
