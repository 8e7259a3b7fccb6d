/*
 * Keeps uploaded bytes and their content types in memory under "bucket/key" and answers PUT, GET
 * and DELETE with OSS-style headers and XML errors, taking the bucket from the path or from a
 * "bucket." prefix on the Host header.
 */
package standin;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the Aliyun OSS bucket the app uploads avatars to (UpLoadModelImpl): path-style
 * PUT /bucket/key stores the bytes (200 with ETag), GET /bucket/key gives them back; on the bucket's
 * host name bucket.OSS_HOST (the URLs the app hands on) the path is /key. Part of the API stand-in
 * (see ApiServer), served on the same port (system property meilv.oss.endpoint, OSS_HOST:port).
 */
class Oss {
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, String> types = new LinkedHashMap<>();

    byte[] get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** Stores an object the server itself publishes (as a PUT would). */
    void put(String name, byte[] bytes, String type) {
        objects.put(name, bytes);
        types.put(name, type);
    }

    List<String> keys() {
        return new ArrayList<>(objects.keySet());
    }

    MockResponse handle(String method, String path, RecordedRequest request) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        String host = String.valueOf(request.getHeader("Host")).replaceFirst(":\\d+$", "");
        if (host.endsWith("." + ApiServer.OSS_HOST)) {
            name = host.substring(0, host.length() - ApiServer.OSS_HOST.length() - 1) + "/" + name;
        }
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        if (name.indexOf('/') <= 0 || name.endsWith("/")) {
            return error(400, "InvalidObjectName", "path must be /bucket/key", requestId);
        }
        // Any bucket name works here, unlike OSS, which answers 404 NoSuchBucket for a bucket that
        // does not exist. No request signature is checked either, while OSS rejects unsigned
        // writes to a bucket that is not public-write.
        switch (method) {
            case "PUT": {
                byte[] bytes = request.getBody().readByteArray();
                objects.put(name, bytes);
                String type = request.getHeader("Content-Type");
                types.put(name, type == null ? "application/octet-stream" : type);
                return new MockResponse().setResponseCode(200)
                        .setHeader("ETag", "\"" + md5(bytes) + "\"")
                        .setHeader("x-oss-request-id", requestId)
                        .setBody("");
            }
            case "GET": {
                byte[] bytes = objects.get(name);
                if (bytes == null) {
                    return error(404, "NoSuchKey", "The specified key does not exist.", requestId);
                }
                return new MockResponse().setResponseCode(200)
                        .setHeader("Content-Type", types.get(name))
                        .setHeader("ETag", "\"" + md5(bytes) + "\"")
                        .setHeader("x-oss-request-id", requestId)
                        .setBody(new Buffer().write(bytes));
            }
            case "DELETE":
                objects.remove(name);
                types.remove(name);
                return new MockResponse().setResponseCode(204).setHeader("x-oss-request-id", requestId);
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed.", requestId);
        }
    }

    private static MockResponse error(int code, String ossCode, String message, String requestId) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/xml")
                .setHeader("x-oss-request-id", requestId)
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + ossCode + "</Code><Message>"
                        + message + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
