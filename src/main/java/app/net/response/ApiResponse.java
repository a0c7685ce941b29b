package app.net.response;

/**
 * The envelope every backend call answers with: a numeric code (200 = success), a message and the
 * payload in data. Read by Gson and fastjson through these field and property names.
 */
public class ApiResponse<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
