package unnamed

/**
 * Sensor a SENSOR template field reads its value from. .lstm files name these constants in
 * sensorType; the field editor lists them with their labels.
 */
enum class ActionType(@JvmField val label: String) {
    ACCELEROMETER("加速度"),
    MAGNETIC_FIELD("磁场"),
    ORIENTATION("方向"),
    GYROSCOPE("陀螺仪"),
    LIGHT("光照"),
    PRESSURE("气压"),
    TEMPERATURE("温度"),
    PROXIMITY("距离"),
    GRAVITY("重力"),
    LINEAR_ACCELERATION("线性加速度"),
    ROTATION_VECTOR("旋转矢量"),
    RELATIVE_HUMIDITY("相对湿度"),
    AMBIENT_TEMPERATURE("环境温度"),
    GPS_ALTITUDE("海拔"),
}
