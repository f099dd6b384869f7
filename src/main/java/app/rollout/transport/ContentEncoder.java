/*
 * Firebase ObjectEncoder that writes a ContentRecord as one field named "content". obj2 must be
 * the ObjectEncoderContext, and a shared INSTANCE is exposed.
 */
package app.rollout.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ContentEncoder implements ObjectEncoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldDescriptor CONTENT = FieldDescriptor.of("content");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast requires obj to be a ContentData, otherwise it throws ClassCastException.
        objectEncoderContext.add(CONTENT, ((ContentData) ((ContentRecord) obj)).content);
    }
}
