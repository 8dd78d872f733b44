/*
 * Suspension state for GeoFeatureRepository.insertFeature, keeping a timestamp, the feature, a
 * finished flag and the resume label.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;

public final class GeoFeatureContinuation extends Continuation3 {
	public long timestamp;
	public Object result;
	public int label;
	public GeoFeature feature;
	public boolean finished;
	public final GeoFeatureRepository outer;
	public GeoFeatureContinuation(GeoFeatureRepository $outer, Continuation3 $completion) {
		super($completion);
		this.outer = $outer;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sets the sign bit of label, then calls insertFeature again with null, false and this
		// object so execution continues from the stored fields.
		this.label |= Integer.MIN_VALUE;
		return this.outer.insertFeature(null, false, this);
	}
}
