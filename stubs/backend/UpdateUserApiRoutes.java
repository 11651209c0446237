// Part of the backend stand-in (BackendServer): the endpoints of profile/ui/update/repository/UpdateUserApi
// (/Me/Edit and /Me/avatar; its /Sts/SourceSts is StsRoutes').
package backend;

final class UpdateUserApiRoutes {
    private UpdateUserApiRoutes() {
    }

    static void register(BackendServer backend) {
        // POST /Me/Edit: one of sign, birthday, gender, nickname, stored on the account; an empty nickname is refused
        backend.route("/Me/Edit", r -> {
            BackendServer.Account me = backend.signedIn(r);
            synchronized (backend.accounts) {
                if (r.fields.containsKey("nickname")) {
                    if (r.fields.get("nickname").trim().isEmpty()) {
                        throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "nickname is empty");
                    }
                    me.nickName = r.fields.get("nickname");
                }
                me.sign = r.fields.getOrDefault("sign", me.sign);
                me.birthday = r.fields.getOrDefault("birthday", me.birthday);
                me.gender = BackendServer.intField(r, "gender", me.gender);
            }
            return BackendServer.obj();
        });
        // POST /Me/avatar (path: the object uploaded under the /Sts/SourceSts token, "/dir/name.png"): the account's
        // avatar becomes the URL the storage answers it at, answered as FilePaths
        backend.route("/Me/avatar", r -> {
            BackendServer.Account me = backend.signedIn(r);
            String url = StsRoutes.urlOfPath(r.fields.getOrDefault("path", ""));
            if (StsRoutes.bytesAt(url) == null) {
                throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "nothing uploaded at " + url);
            }
            me.avatar = url;
            return BackendServer.obj("path", me.avatar);
        });
    }
}
