/*
 * Firebase ObjectEncoder that writes an AssignmentsRecord as one field named "assignments". obj2
 * must be the ObjectEncoderContext, and the class exposes a shared INSTANCE.
 */
package app.rollout.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AssignmentsEncoder implements ObjectEncoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldDescriptor ASSIGNMENTS = FieldDescriptor.of("assignments");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast requires obj to be an AssignmentsData, otherwise it throws ClassCastException.
        objectEncoderContext.add(ASSIGNMENTS, ((AssignmentsData) ((AssignmentsRecord) obj)).assignments);
    }
}
