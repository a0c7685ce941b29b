/*
 * Receives raw image bytes, text or a reset signal, plus errors.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

public interface ImageView2 extends ErrorHandler {

    void onImage(byte[] bytes);

    void onReset();

    void onText(String text);
}
