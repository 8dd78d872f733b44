/*
 * A GraphState subtype with one shared instance, graphStopped, named "GRAPH_STOPPED".
 */
package unnamed;

public final class GraphStoppedStatus extends GraphState {
   public static final GraphStoppedStatus graphStopped = new GraphStoppedStatus("GRAPH_STOPPED");

   public GraphStoppedStatus(String name) {
      super(name);
   }
}
