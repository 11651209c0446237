package repository;

import java.io.Serializable;

/**
 * The envelope of every backend answer: {@code code} 0 is success and carries {@code data};
 * any other code is a failure whose {@code message} is shown to the user.
 */
public final class ApiResponse<T> implements Serializable {

    private int code;

    private String message;

    private T data;

    public ApiResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
