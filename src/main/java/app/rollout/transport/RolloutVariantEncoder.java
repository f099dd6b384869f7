package app.rollout.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Firebase ObjectEncoder that writes a RolloutAssignmentRecord's four values, read from its
 * RolloutAssignmentData form, under fixed field names. obj2 must be the ObjectEncoderContext, and
 * a shared INSTANCE is exposed.
 */
public final class RolloutVariantEncoder implements ObjectEncoder {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final FieldDescriptor ROLLOUT_VARIANT = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast requires obj to be a RolloutAssignmentData, otherwise it throws
        // ClassCastException before any field is written.
        RolloutAssignmentData rolloutAssignmentData = (RolloutAssignmentData) ((RolloutAssignmentRecord) obj);
        // rolloutVariant is handed over as an object, so the context encodes it with whichever
        // encoder is registered for its type.
        objectEncoderContext.add(ROLLOUT_VARIANT, rolloutAssignmentData.rolloutVariant);
        objectEncoderContext.add(PARAMETER_KEY, rolloutAssignmentData.parameterKey);
        objectEncoderContext.add(PARAMETER_VALUE, rolloutAssignmentData.parameterValue);
        objectEncoderContext.add(TEMPLATE_VERSION, rolloutAssignmentData.templateVersion);
    }
}
