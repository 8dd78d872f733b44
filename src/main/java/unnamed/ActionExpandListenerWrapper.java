/*
 * Adapts a menu item's action-view expand and collapse callbacks: each incoming item first passes
 * through the converter, and the converted item goes to the wrapped listener, whose boolean result
 * is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

/**
 * 将动作展开/收起回调中的菜单项经转换后交给被包装的监听器。
 */
public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
   public final MenuItemMapper itemConverter;
   public final MenuItem.OnActionExpandListener delegate;

   public ActionExpandListenerWrapper(final MenuItemMapper itemConverter,
         final MenuItem.OnActionExpandListener delegate) {
      this.itemConverter = itemConverter;
      this.delegate = delegate;
   }

  @Override
   public final boolean onMenuItemActionCollapse(final MenuItem item) {
     // The conversion runs on every callback, so the delegate receives the converted item and not
     // the raw one.
     final MenuItem proxyItem = this.itemConverter.convert(item);
     return this.delegate.onMenuItemActionCollapse(proxyItem);
  }

  @Override
   public final boolean onMenuItemActionExpand(final MenuItem item) {
     final MenuItem proxyItem = this.itemConverter.convert(item);
     return this.delegate.onMenuItemActionExpand(proxyItem);
  }
}
