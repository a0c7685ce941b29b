/*
 * Receives the clicked item's text and its position.
 */
package app.util2;

public interface ItemClickCallback {

    void onItemClick(String item, int position);
}
