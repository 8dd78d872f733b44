/*
 * Plain mutable record of an index, a name, a flag and a start and end position.
 */
package unnamed;

public final class ValueHolder {
    public int index;
    public String name;
    public boolean type;
    public int start;
    public int end;
}
