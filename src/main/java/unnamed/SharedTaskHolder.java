package unnamed;

public abstract class SharedTaskHolder {
    public static final MountTracker sharedTasks;

    static {
        // Read so that CtrlPressedReference is initialized first.
        CtrlPressedReference instance = CtrlPressedReference.instance;
        Monitor monitor = new Monitor(14);
        sharedTasks = new MountTracker(monitor, 13);
    }
}
