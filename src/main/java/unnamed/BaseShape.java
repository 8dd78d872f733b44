package unnamed;

/**
 * 基础形状基类
 */
public abstract class BaseShape extends BaseComponent2 {

}
