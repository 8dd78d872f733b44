/*
 * Static wrappers over the platform LineBreakConfig API, which needs API 33: one creates an empty
 * builder, the other applies a config to a StaticLayout.Builder.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public abstract class LineBreakConfigs {
	public static LineBreakConfig.Builder newBuilder() {
		return new LineBreakConfig.Builder();
	}

	public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
		builder.setLineBreakConfig(lineBreakConfig);
	}
}
