/*
 * Lite message holding a config sub-message and an integer status. Its shared default instance is
 * registered with the base class when the class loads.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessageBuilder> implements LiteMessageType {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private ConfigData config;
    private int status;

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage parseFrom(ByteInput input, ExtensionLookup extensions) {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatch codes are one-based. i = 1 returns 1, i = 3 the schema, i = 4 a new empty
        // message, i = 5 a new builder and i = 6 the default instance. i = 2 or any other code
        // returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ConfigMessage();
            }
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            } else {
                return new ConfigMessageBuilder();
            }
        } else {
            return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
    }

    public final ConfigData getConfig() {
        ConfigData config = this.config;
        // An unset config reads as the ConfigData default instance, so this getter never returns
        // null.
        return config == null ? ConfigData.getDefaultInstance() : config;
    }

    public final int getStatus() {
        return this.status;
    }
}
