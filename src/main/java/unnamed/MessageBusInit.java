/*
 * Registers one wrapped message callback on the shared scope when the class is first initialized.
 */
package unnamed;

public abstract class MessageBusInit {
    public static volatile ComponentList instance;

    static {
        ConfigHolder.INSTANCE.instance.register(MiscUtilsKt.getSharedScope(), new CallbackWrapper(new MessageCallback(1), 1));
    }

}
