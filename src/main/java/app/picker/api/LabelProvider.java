/*
 * Supplies a text label for an object through getLabel.
 */
package app.picker.api;

public interface LabelProvider {
    String getLabel();
}
