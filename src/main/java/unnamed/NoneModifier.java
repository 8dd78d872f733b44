/*
 * Shared singleton ReceivedValue subtype with no state of its own.
 */
package unnamed;

public final class NoneModifier extends ReceivedValue {
    public static final NoneModifier instance = new NoneModifier();
}
