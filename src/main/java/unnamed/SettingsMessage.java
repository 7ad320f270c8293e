/*
 * Lite message wrapping a single settings sub-message. A default instance is registered when the
 * class loads, and both static accessors return it.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage<SettingsMessage, SettingsMessageBuilder> implements LiteMessageType {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private SettingsData settings;

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are one-based. i = 1 returns 1, i = 3 a schema with one field entry, i = 4 a new
        // empty message, i = 5 a new builder and i = 6 the default instance. Any other code, such
        // as i = 2, returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new SettingsMessage();
            }
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            } else {
                return new SettingsMessageBuilder();
            }
        } else {
            return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{""});
        }
    }

    public final SettingsData getSettings() {
        SettingsData settings = this.settings;
        // An unset settings field reads as the SettingsData default instance, not null.
        return settings == null ? SettingsData.getDefaultInstance() : settings;
    }
}
