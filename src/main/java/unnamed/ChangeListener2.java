/*
 * Base listener with empty callbacks for attach, removal, draw update, range change and selection,
 * so a subclass overrides only the events it needs.
 */
package unnamed;

public abstract class ChangeListener2
{
    public void onNodeAttached(final int n, final CaptureResultInfo captureResultInfo) {
    }
    
    public void onIndexRemoved(final int n) {
    }
    
    public void onDrawUpdate(final int n, final VariantDelegate variantDelegate) {
    }
    
    public void onRangeChanged(final int n, final int n2) {
    }
    
    public void onIndexSelected(final int n) {
    }
}
