/*
 * Supplies a KeyManager session on request; implementors decide where it comes from.
 */
package unnamed;

public interface SessionProvider {
   KeyManager getSession();
}
