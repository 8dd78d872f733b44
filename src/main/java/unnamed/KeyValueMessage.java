/*
 * Message with an int version, a byte-block key value and a KeyParams sub-message, built on the
 * MessageWithUnknownFields runtime with field numbers 1, 2 and 3. One default instance is created
 * when the class loads and is registered with the runtime. Builders, parsing and the schema all
 * start from that default instance. The static setters change a message in place, and the runtime
 * reaches construction, schema and parser through dynamicMethod.
 */
package unnamed;

public final class KeyValueMessage extends MessageWithUnknownFields {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private int version_;
    private KeyParams params_;
    /**
     * Starting from ByteBlock.EMPTY means a fresh message returns a non-null key value.
     */
    private ByteBlock keyValue_ = ByteBlock.EMPTY;

    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueMessage parseFrom(ByteBlock data, ExtensionLookup extensions) throws ProtocolParseException {
        return (KeyValueMessage) MessageWithUnknownFields.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    static {
        // The default instance must be registered before builders or parsing use it, which the
        // class initializer guarantees.
        KeyValueMessage defaultInstance = new KeyValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageWithUnknownFields.registerDefaultInstance(KeyValueMessage.class, defaultInstance);
    }

    public static void clearVersion(KeyValueMessage message) {
        message.version_ = 0;
    }

    public static void setKeyValue(KeyValueMessage message, ByteArrayBlock value) {
        message.keyValue_ = value;
    }

    public static void setParams(KeyValueMessage message, KeyParams params) {
        // getClass() acts as a null check, so a null params throws NullPointerException before the
        // field is assigned.
        params.getClass();
        message.params_ = params;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        KeyParams result = params;
        // An unset params reads as the KeyParams default instance instead of null, although the
        // field itself stays null.
        if (params == null) {
            result = KeyParams.getDefaultInstance();
        }

        return result;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Message runtime dispatch: init flag, schema info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(int method) {
        // The case is chosen by the value returned from decrement(method), and any value outside 0
        // to 6 throws UnsupportedOperationException.
        switch (ComposeNodeKt.decrement(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Lists the backing fields by their Java names for the schema info.
                Object[] fieldNames = new Object[]{"version_", "keyValue_", "params_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This uses double-checked locking. PARSER is volatile and is first read without
                // the lock, then read again under the class lock, so racing threads create at most
                // one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LibraryInitializer();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteBlock getKeyValue() {
        return this.keyValue_;
    }
}
