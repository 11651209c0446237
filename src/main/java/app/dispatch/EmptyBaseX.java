package app.dispatch;

public final class EmptyBaseX extends BaseResponse {
        protected EmptyBaseX() {
            super(null);
        }
    }
