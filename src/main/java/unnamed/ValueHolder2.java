/*
 * Stores a value and copies each new one into its t9 state, setting m.
 */
package unnamed;

public final class ValueHolder2 {
    public Object value;
    public final t9 state = new t9();

    public final void setValue(Object obj) {
        this.value = obj;
        t9 state = this.state;
        state.x = obj;
        state.m = true;
    }
}
