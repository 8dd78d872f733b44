package unnamed;

/**
 * Holds the constant zero. Its static block also forces LookupTable to initialise.
 */
public abstract class SentinelConstants {
   public static final int ECONST;

   static {
      ECONST = 0;
      // reading the table makes sure its class is initialised
      int[] table = LookupTable.values;
   }
}
