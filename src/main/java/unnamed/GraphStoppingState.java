/*
 * A singleton graph state named GRAPH_STOPPING, passed up to GraphState.
 */
package unnamed;

public final class GraphStoppingState extends GraphState {
    public static final GraphStoppingState INSTANCE = new GraphStoppingState("GRAPH_STOPPING");

    public GraphStoppingState(String name) {
        super(name);
    }
}
