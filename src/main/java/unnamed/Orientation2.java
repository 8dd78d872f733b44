/*
 * Two orientation constants, Vertical then Horizontal, in declared order.
 */
package unnamed;

public enum Orientation2 {
	Vertical,
	Horizontal;

	Orientation2() {
	}
}
