package unnamed;

public final class WaiterNode {
   /**
    * The sentinel holds no thread.
    */
   public static final WaiterNode sentinel = new WaiterNode(0);
   public volatile Thread waiterThread;
   public volatile WaiterNode nextWaiter;

   /**
    * Binds the current thread, so create the node on the waiting thread.
    */
   public WaiterNode() {
      StateHolder.atomicHelper.putThread(this, Thread.currentThread());
   }

   // Creates a node without a waiting thread, used for the sentinel.
   public WaiterNode(int unused) {
   }
}
