/*
 * An empty type; ReportResponseHandler casts it to a concrete listener.
 */
package c.k.a.a.b.config;

public interface PluginMarker {

}
