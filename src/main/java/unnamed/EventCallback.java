/*
 * Single-method callback that receives an osmdroid MapEvent for dispatch.
 */
package unnamed;

import org.osmdroid.events.MapEvent;

public interface EventCallback {

    public void dispatch(MapEvent mapEvent);
}
