// Generation A's file upload of the server stand-in (/index/upload, multipart, token required):
// keeps each uploaded file's bytes in memory and records it in a-upload.json's "files"; answers the
// URLs the app then sends with its form (review photos, avatars, documents), and serves each back at its URL.
package com.landaren.taltavia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AUploadRoutes {

    private static final Map<String, byte[]> CONTENT = new ConcurrentHashMap<>();

    public static void register(StubServer server) {
        JsonArray files = server.data("a-upload").getAsJsonArray("files");
        ASign.route(server, "/index/upload", files, call -> {
            JsonObject user = ARentRoutes.user(server, call, true);
            if (call.files.isEmpty()) {
                return StubServer.fail(1, "请选择要上传的文件");
            }
            JsonArray urls = new JsonArray();
            for (byte[] bytes : call.files.values()) {
                if (bytes.length == 0) {
                    return StubServer.fail(1, "上传的文件是空的");
                }
                String path = "/upload/" + (files.size() + 1) + "." + extension(bytes);
                CONTENT.put(path, bytes);
                server.route(path, served -> bytes);
                JsonObject file = new JsonObject();
                file.addProperty("path", path);
                file.addProperty("user_id", ARentRoutes.str(user, "id"));
                file.addProperty("size", bytes.length);
                files.add(file);
                JsonObject url = new JsonObject();
                url.addProperty("fileUrl", server.base() + path);
                urls.add(url);
            }
            JsonObject data = new JsonObject();
            data.addProperty("host", server.base());
            data.add("url", urls);
            return StubServer.ok(data);
        });
    }

    /** The bytes stored under an uploaded file's path (or its full URL), or null. */
    public static byte[] content(String pathOrUrl) {
        int at = pathOrUrl.indexOf("/upload/");
        return at < 0 ? null : CONTENT.get(pathOrUrl.substring(at));
    }

    private static String extension(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        return "bin";
    }
}
