/*
 * Holds five public int arrays of resource ids, each listed in ascending numeric order.
 */
package unnamed;

public abstract class ResourceIdArrays {

   public static final int[] AttributeSet = new int[] {
         16843173, 16843551, 16844359, 2130837544, 2130837663
   };

   public static final int[] DrawableIds = new int[] {
         2130837636, 2130837637, 2130837638, 2130837639, 2130837640, 2130837641, 2130837642
   };

   public static final int[] LayoutIds = new int[] {
         16844082, 16844083, 16844095, 16844143, 16844144, 2130837634, 2130837643, 2130837644, 2130837645, 2130837797
   };

   public static final int[] ThemeAttributeIds = new int[] {
         16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
   };

   /**
    * Shares its first entry with AttributeSet.
    */
   public static final int[] AttributePair = new int[] {
         16843173, 16844052
   };

}
