package unnamed;

public interface AnimationTimeline {
    long getDuration();

    Object getTargetValue();

    Object getValueAt(long nanos);

    Instant2 getVelocityAt(long nanos);

    boolean getIsInfinite();

    VectorConverter getTypeConverter();

    /**
     * Returns true from the duration onward, so a playTime equal to the duration counts as done.
     */
    default boolean isAtOrAfter(long playTime) {
        return playTime >= getDuration();
    }
}
