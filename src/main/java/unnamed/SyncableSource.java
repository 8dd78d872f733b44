/*
 * Subtype of kotlin.reflect.KFunction that declares no members of its own.
 */
package unnamed;

public interface SyncableSource extends kotlin.reflect.KFunction {
}
