/*
 * A code and message pair, delivered in lists through DetectListener.onReceivedActions; toString
 * prints both fields.
 */
package face.liveness.model;

public class OnlineAliveResult {

    public String code;
    public String message;

    @Override
    public String toString() {
        return "OnlineAliveBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
