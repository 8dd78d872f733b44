/*
 * Creates a new LaunchedTask on each call, for a fixed page index and count, bound to the parent
 * runner and the scope held by its scopeHolder, and wraps it with ComparatorUtils.wrap.
 */
package unnamed;

public final class LaunchedTaskFactory
   implements PairedSource
{
   /**
    * 所属的 ItemRunner
    */
   public final ItemRunner parent;
   public final int pageIndex;
   public final int pageCount;

   public LaunchedTaskFactory(ItemRunner parent, int pageIndex, int pageCount) {
      super();
      this.parent = parent;
      this.pageIndex = pageIndex;
      this.pageCount = pageCount;
   }

   @Override
   public final ResultValue startForward() {
      ItemRunner runner = parent;
      // startForward passes 1 as the final argument and startBackward passes 0; otherwise the two
      // tasks are built identically.
      return ComparatorUtils.wrap(new LaunchedTask(runner.scopeHolder.scope, runner, this.pageIndex, this.pageCount, 1));
   }

   @Override
   public final ResultValue startBackward() {
      ItemRunner runner = parent;
      return ComparatorUtils.wrap(new LaunchedTask(runner.scopeHolder.scope, runner, this.pageIndex, this.pageCount, 0));
   }
}
