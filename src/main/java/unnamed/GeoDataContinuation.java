/*
 * Suspension state for GeoDataRepository.saveGeoData, holding the locals to restore and the resume
 * label.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoData;

public final class GeoDataContinuation extends Continuation3 {
	public long timestamp;
	public Object result;
	public int label;
	public GeoData geoData;
	public boolean finished;
	public final GeoDataRepository outer;
	public GeoDataContinuation(GeoDataRepository $outer, Continuation3 $completion) {
		super($completion);
		this.outer = $outer;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sets the sign bit of label, then calls saveGeoData again with null, false and this
		// object so execution continues from the stored fields.
		this.label |= Integer.MIN_VALUE;
		return this.outer.saveGeoData(null, false, this);
	}
}
