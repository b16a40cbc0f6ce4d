// Backend replacement: a refused request, answered as BaseModel with this code and message.
package server;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
