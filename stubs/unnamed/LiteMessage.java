// Stand-in for the protocol-buffer lite runtime (its types under these names are not served):
// messages register their default instance and make instances, builders and schemas through
// dynamicMethod.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B> {
    /** dynamicMethod(NEW_MUTABLE_INSTANCE) makes an empty message of the same type. */
    public static final int NEW_MUTABLE_INSTANCE = 4;
    static final ConcurrentHashMap<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends LiteMessage<T, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * Reads a message of the default instance's type. The schemas of these messages name no
     * fields, so every field of the input is unknown and the message stays empty.
     */
    @SuppressWarnings("unchecked")
    public static <T extends LiteMessage<T, ?>> T parseFrom(T defaultInstance, ByteInput input, ExtensionLookup extensions) {
        // Neither input nor extensions is read here; protobuf-lite's parseFrom reads the stream
        // into the message.
        return (T) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}

interface LiteMessageType {
}

final class MessageSchema {
    final Object defaultInstance;
    final String info;
    final Object[] objects;

    MessageSchema(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

final class ByteInput {
}

final class ExtensionLookup {
}

final class ConfigData {
    static final ConfigData DEFAULT_INSTANCE = new ConfigData();

    static ConfigData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class SettingsData {
    static final SettingsData DEFAULT_INSTANCE = new SettingsData();

    static SettingsData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

final class ConfigMessageBuilder {
}

final class SettingsMessageBuilder {
}
