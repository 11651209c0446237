package app.options;

/**
 * The platform the survey SDK (app/crash) reports it runs on, by its code (the survey requests
 * send getCode()).
 */
public final class Platform {
    public final int code;

    public Platform(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Platform(code=" + code + ")";
    }
}
