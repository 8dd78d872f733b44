/*
 * Single-method factory that builds a CreatedComponent from callbacks, an argument map and a
 * config.
 */
package unnamed;

import java.util.Map;

/**
 * 工厂接口，根据给定参数创建实例。
 */
public interface ProviderFactory
{
    public CreatedComponent create( CameraSessionCallbacks provider,  Map args, CreationConfig factory);
}
