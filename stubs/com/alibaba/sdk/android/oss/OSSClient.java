// Stand-in for the OSS upload SDK's client (com.alibaba.sdk): no registry serves the SDK. It uploads into the
// in-memory ObjectStore instead of the cloud.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class OSSClient implements OSS {
    private static final int CHUNK = 64 * 1024;

    private final Context context;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.context = context;
        // Kept only for getEndpoint: no request ever goes to this endpoint, unlike the Alibaba
        // Cloud SDK, which sends each upload there.
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * Reads the file in chunks, reporting the bytes read so far against the file's length, and
     * stores the whole content under the request's bucket and key.
     */
    @Override
    public void putObject(PutObjectRequest request) throws ClientException, ServiceException {
        // Only the access key's presence is checked; the secret, security token and expiry are
        // never used to sign anything, whereas the SDK signs each request with them.
        OSSFederationToken token = credentialProvider == null ? null : credentialProvider.getFederationToken();
        if (token == null || token.getTempAK() == null || token.getTempAK().isEmpty()) {
            throw new ClientException("no valid credentials to sign the upload");
        }
        if (request.getBucketName() == null || request.getBucketName().isEmpty()) {
            throw new ServiceException(400, "the bucket name is empty", "InvalidBucketName");
        }
        if (request.getObjectKey() == null || request.getObjectKey().isEmpty()) {
            throw new ServiceException(400, "the object key is empty", "InvalidObjectName");
        }
        String path = request.getUploadFilePath();
        if (path == null) {
            throw new ClientException("no file to upload");
        }
        File file = new File(path);
        long total = file.length();
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = open(path, file)) {
            byte[] buffer = new byte[CHUNK];
            long sent = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sent += read;
                if (progress != null) {
                    progress.onProgress(request, sent, Math.max(total, sent));
                }
            }
        } catch (IOException e) {
            throw new ClientException("cannot read " + path, e);
        }
        ObjectStore.put(request.getBucketName(), request.getObjectKey(), out.toByteArray());
    }

    private InputStream open(String path, File file) throws IOException {
        if (path.startsWith("content://") && context != null) {
            InputStream in = context.getContentResolver().openInputStream(android.net.Uri.parse(path));
            if (in == null) {
                throw new IOException("no content at " + path);
            }
            return in;
        }
        return new FileInputStream(file);
    }
}
