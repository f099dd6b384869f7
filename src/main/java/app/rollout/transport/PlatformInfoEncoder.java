/*
 * Firebase ObjectEncoder that writes a PlatformRecord's four values, read from its PlatformData
 * form, under fixed field names. obj2 must be the ObjectEncoderContext, and a shared INSTANCE is
 * exposed.
 */
package app.rollout.transport;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PlatformInfoEncoder implements ObjectEncoder {
    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();
    public static final FieldDescriptor PLATFORM = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The cast requires obj to be a PlatformData, otherwise it throws ClassCastException
        // before any field is written.
        PlatformData platformData = (PlatformData) ((PlatformRecord) obj);
        // Fields are added in a fixed order: platform, version, buildVersion, then jailbroken.
        objectEncoderContext.add(PLATFORM, platformData.platform);
        objectEncoderContext.add(VERSION, platformData.version);
        objectEncoderContext.add(BUILD_VERSION, platformData.buildVersion);
        objectEncoderContext.add(JAILBROKEN, platformData.jailbroken);
    }
}
