/*
 * Firebase ObjectEncoder that writes an IdentifierRecord as one field named "identifier". obj2
 * must be the ObjectEncoderContext, and a shared INSTANCE is exposed.
 */
package app.rollout.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast requires obj to be an IdentifierData, otherwise it throws ClassCastException.
        objectEncoderContext.add(IDENTIFIER, ((IdentifierData) ((IdentifierRecord) obj)).identifier);
    }
}
