/*
 * Provider factory that resolves every node type and camera id to null.
 */
package unnamed;

public final class NullProvider implements ComposableProviderFactory {
  @Override
  public final ComposableProvider resolve(CameraUseCaseType nodeType, int cameraId) {
    return null;
  }
}
