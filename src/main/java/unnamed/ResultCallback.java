/*
 * Callback interface with a single method that receives a surface request holder.
 */
package unnamed;

public interface ResultCallback {

        public abstract void onResult(SurfaceRequestHolder t);
}
