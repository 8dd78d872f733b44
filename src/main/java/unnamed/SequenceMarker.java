package unnamed;

public interface SequenceMarker extends IteratorMarker {
}
