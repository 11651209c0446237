package app.dispatch;

public final class ViewHolderT extends BaseResponse {
        public ViewHolderT(RequestDispatcher.ResultCallback action) {
            super(action);
        }
    }
