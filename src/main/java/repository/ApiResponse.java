package repository;

import com.albevo.music.foundation.http.BusinessException;

import java.io.Serializable;

/**
 * The envelope of every backend answer: {@code code} 0 is success and carries {@code data};
 * any other code is a failure whose {@code message} is shown to the user. Callers read the payload only of a
 * success: {@link #getData()} throws a failure as a {@link BusinessException}, which their flows take as the error.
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
        if (!isSuccess()) {
            throw ApiResponse.<RuntimeException>rethrow(new BusinessException(code, message));
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable failure) throws E {
        throw (E) failure;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
