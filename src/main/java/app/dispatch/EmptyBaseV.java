package app.dispatch;

public final class EmptyBaseV extends BaseResponse {
        protected EmptyBaseV() {
            super(null);
        }
    }
