/*
 * Declares no methods, so any class can implement it without adding code.
 */
package face.liveness.listener;

public interface DetectEventHandler {
}
