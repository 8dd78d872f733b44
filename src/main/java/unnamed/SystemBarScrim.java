package unnamed;

import androidx.activity.EdgeToEdge;

// androidx.activity EdgeToEdge's DefaultLightScrim / DefaultDarkScrim, the navigation bar scrims.
public final class SystemBarScrim {
    public static final int scrimLight = EdgeToEdge.getDefaultLightScrim();
    public static final int scrimDark = EdgeToEdge.getDefaultDarkScrim();
}
