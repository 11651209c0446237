// Part of the backend stand-in (BackendServer): the upload tokens /Sts/SourceSts and /Sts/GetVideoSts that
// UpdateUserApi, PostApi and ReportApi ask for before an upload to the OSS/VOD stand-ins (stubs/com/alibaba), and the
// storage's read side: the stand-ins put the uploaded bytes into ObjectStore under the bucket and object key these
// tokens name; a small loopback HTTP server here answers each object at its URL (urlOf), as the cloud storage would.
package backend;

import com.alibaba.sdk.android.oss.ObjectStore;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StsRoutes {
    /** The bucket of the OSS uploads (/Sts/SourceSts: covers, avatars, report images) and the VOD uploads' bucket. */
    public static final String BUCKET = "albevo-upload";
    public static final String VOD_BUCKET = "albevo-vod";
    /** How long a token is valid. */
    public static final long TOKEN_MILLIS = 60 * 60 * 1000L;

    /** An OSS token handed out by /Sts/SourceSts: who asked, for which source type, and where it may write. */
    public static final class Grant {
        public final long uid;
        public final String sourceType;
        public final String accessKeyId = "STS." + UUID.randomUUID().toString().replace("-", "");
        public final String accessKeySecret = UUID.randomUUID().toString().replace("-", "");
        public final String securityToken = UUID.randomUUID().toString();
        public final Instant expiration = Instant.now().plusMillis(TOKEN_MILLIS);
        public final String dir;

        Grant(long uid, String sourceType) {
            this.uid = uid;
            this.sourceType = sourceType;
            this.dir = sourceType + "/" + uid;
        }
    }

    /** A VOD upload handed out by /Sts/GetVideoSts: the video it is for and the object the file goes to. */
    public static final class VideoGrant {
        public final String videoId;
        public final long uid;
        public final String contentCode;
        public final String fileName;
        public final String objectKey;
        public final String fileMd5;

        VideoGrant(String videoId, long uid, String contentCode, String fileName, String objectKey, String fileMd5) {
            this.videoId = videoId;
            this.uid = uid;
            this.contentCode = contentCode;
            this.fileName = fileName;
            this.objectKey = objectKey;
            this.fileMd5 = fileMd5;
        }
    }

    /** The OSS tokens given, by accessKeyId, and the VOD uploads given, by videoId. */
    public static final Map<String, Grant> grants = new ConcurrentHashMap<>();
    public static final Map<String, VideoGrant> videoGrants = new ConcurrentHashMap<>();
    private static final AtomicInteger nextVideoId = new AtomicInteger(1);
    private static HttpServer objects;

    private StsRoutes() {
    }

    static void register(BackendServer backend) {
        startObjects();
        backend.route("/Sts/SourceSts", r -> sourceSts(backend, r));
        backend.route("/Sts/GetVideoSts", r -> videoSts(backend, r));
    }

    // POST /Sts/SourceSts (sourceType): an OssTokenModel / SourceSts (accessKeyId, accessKeySecret, securityToken,
    // expiration, bucketInfo: bucket, dir, endpoint, internetEndpoint); the uploader writes under bucket and dir.
    private static Object sourceSts(BackendServer backend, BackendServer.Request r) throws BackendServer.ApiError {
        BackendServer.Account account = backend.signedIn(r);
        String sourceType = r.fields.getOrDefault("sourceType", "");
        if (sourceType.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "sourceType is empty");
        }
        Grant grant = new Grant(account.uid, sourceType);
        grants.put(grant.accessKeyId, grant);
        return BackendServer.obj("accessKeyId", grant.accessKeyId, "accessKeySecret", grant.accessKeySecret,
                "securityToken", grant.securityToken, "expiration", grant.expiration.toString(),
                "bucketInfo", BackendServer.obj("bucket", BUCKET, "dir", grant.dir, "endpoint", objectsUrl(),
                        "internetEndpoint", objectsUrl()));
    }

    // POST /Sts/GetVideoSts (title, fileName, contentCode, isTransCode, fileSize, height, width, duration, fileMd5):
    // a VideoStsModel (videoId, requestId, uploadAuth, uploadAddress: Base64 JSON with Bucket and FileName, as the
    // VOD uploader reads it) for the account's video contentCode, which from now on plays from the uploaded object.
    private static Object videoSts(BackendServer backend, BackendServer.Request r) throws BackendServer.ApiError {
        BackendServer.Account account = backend.signedIn(r);
        String fileName = r.fields.getOrDefault("fileName", "");
        if (fileName.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "fileName is empty");
        }
        String code = r.fields.getOrDefault("contentCode", "");
        synchronized (backend.accounts) {
            for (BackendServer.Video video : backend.videos) {
                if (video.code.equals(code) && video.publisherUid == account.uid) {
                    String videoId = "vod" + nextVideoId.getAndIncrement();
                    int dot = fileName.lastIndexOf('.');
                    String objectKey = "sv/" + account.uid + "/" + videoId + (dot >= 0 ? fileName.substring(dot) : "");
                    videoGrants.put(videoId, new VideoGrant(videoId, account.uid, code, fileName, objectKey,
                            r.fields.getOrDefault("fileMd5", "")));
                    video.url = urlOf(VOD_BUCKET, objectKey);
                    video.width = r.fields.getOrDefault("width", "");
                    video.height = r.fields.getOrDefault("height", "");
                    video.duration = r.fields.getOrDefault("duration", "");
                    Grant auth = new Grant(account.uid, "video");
                    grants.put(auth.accessKeyId, auth);
                    String uploadAuth = "{\"AccessKeyId\":\"" + auth.accessKeyId + "\",\"AccessKeySecret\":\""
                            + auth.accessKeySecret + "\",\"SecurityToken\":\"" + auth.securityToken
                            + "\",\"Expiration\":\"" + auth.expiration + "\"}";
                    String uploadAddress = "{\"Endpoint\":\"" + objectsUrl() + "\",\"Bucket\":\"" + VOD_BUCKET
                            + "\",\"FileName\":\"" + objectKey + "\"}";
                    return BackendServer.obj("videoId", videoId, "requestId", UUID.randomUUID().toString(),
                            "uploadAuth", base64(uploadAuth), "uploadAddress", base64(uploadAddress));
                }
            }
        }
        throw new BackendServer.ApiError(BackendServer.CODE_NOT_FOUND, "no such content: " + code);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The URL that answers the object bucket/objectKey (a leading "/" of the key is dropped). */
    public static String urlOf(String bucket, String objectKey) {
        return objectsUrl() + "/" + bucket + "/" + (objectKey.startsWith("/") ? objectKey.substring(1) : objectKey);
    }

    /** The URL of an OSS upload by the path the app sends after it ("/dir/name.jpg" or "dir/name.jpg"). */
    public static String urlOfPath(String path) {
        return urlOf(BUCKET, path);
    }

    /** The bytes uploaded to the object a URL of urlOf names, or null when nothing is there. */
    public static byte[] bytesAt(String url) {
        String prefix = objectsUrl() + "/";
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        String rest = url.substring(prefix.length());
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return null;
        }
        String bucket = rest.substring(0, slash);
        String key = rest.substring(slash + 1);
        byte[] data = ObjectStore.get(bucket, key);
        // the report uploader keeps the key's leading "/"
        return data != null ? data : ObjectStore.get(bucket, "/" + key);
    }

    private static synchronized void startObjects() {
        if (objects != null) {
            return;
        }
        try {
            objects = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("object storage stand-in could not bind", e);
        }
        objects.createContext("/", exchange -> {
            byte[] data = bytesAt(objectsUrl() + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            if (data != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            }
            exchange.close();
        });
        objects.start();
    }

    private static String objectsUrl() {
        return "http://" + objects.getAddress().getHostString() + ":" + objects.getAddress().getPort();
    }
}
