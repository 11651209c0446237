package app.dispatch;

public final class ViewHolderS extends BaseResponse {
        public ViewHolderS(RequestDispatcher.ResultCallback action) {
            super(action);
        }
    }
