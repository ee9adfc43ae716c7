// Stand-in for google-http-client-android's AndroidHttp, with the Drive server behind it (no Drive
// here): newCompatibleTransport() returns a transport that answers the Drive v3 calls the app makes
// (files.list, files.create with a multipart upload, files.get with alt=media) from a local folder,
// the system property "drive.folder" or else <java.io.tmpdir>/drive. Each uploaded file is kept
// there as ID (its content) and ID.json (its metadata).
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class AndroidHttp {

    private static final String JSON = "application/json; charset=UTF-8";

    private AndroidHttp() {
    }

    public static HttpTransport newCompatibleTransport() {
        java.io.File folder = new java.io.File(System.getProperty("drive.folder",
                new java.io.File(System.getProperty("java.io.tmpdir"), "drive").getPath()));
        return new HttpTransport() {
            @Override
            protected LowLevelHttpRequest buildRequest(String method, String url) {
                return new LowLevelHttpRequest() {
                    @Override
                    public void addHeader(String name, String value) {
                    }

                    @Override
                    public LowLevelHttpResponse execute() throws IOException {
                        return answer(folder, method, new GenericUrl(url), this);
                    }
                };
            }
        };
    }

    private static LowLevelHttpResponse answer(java.io.File folder, String method, GenericUrl url, LowLevelHttpRequest request) throws IOException {
        JsonFactory json = GsonFactory.getDefaultInstance();
        String path = url.getRawPath();
        // Query parameters such as q and pageSize are ignored, unlike Drive; the metadata of every
        // stored file comes back in one page.
        if ("GET".equals(method) && path.endsWith("/drive/v3/files")) {
            List<File> files = new ArrayList<>();
            java.io.File[] metadata = folder.listFiles((dir, name) -> name.endsWith(".json"));
            if (metadata != null)
                for (java.io.File f : metadata)
                    files.add(json.fromString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), File.class));
            return response(200, JSON, json.toByteArray(new FileList().setFiles(files)));
        }
        // Only multipart uploads are stored; a resumable or media-only upload, which Drive
        // accepts, falls through to the 404 below.
        if ("POST".equals(method) && path.endsWith("/upload/drive/v3/files") && "multipart".equals(url.getFirst("uploadType"))) {
            // multipart/related: the metadata JSON part, then the media part
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            request.getStreamingContent().writeTo(body);
            InputStream in = new ByteArrayInputStream(body.toByteArray());
            if ("gzip".equals(request.getContentEncoding()))
                in = new GZIPInputStream(in);
            String text = "\r\n" + new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            String boundary = request.getContentType().replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String[] parts = text.split(Pattern.quote("\r\n--" + boundary));
            String meta = parts[1].substring(parts[1].indexOf("\r\n\r\n") + 4);
            String media = parts[2].substring(parts[2].indexOf("\r\n\r\n") + 4);
            File file = json.fromString(new String(meta.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), File.class)
                    .setId(UUID.randomUUID().toString())
                    .setCreatedTime(new DateTime(System.currentTimeMillis()));
            folder.mkdirs();
            Files.write(new java.io.File(folder, file.getId()).toPath(), media.getBytes(StandardCharsets.ISO_8859_1));
            Files.write(new java.io.File(folder, file.getId() + ".json").toPath(), json.toByteArray(file));
            return response(200, JSON, json.toByteArray(file));
        }
        java.io.File content = new java.io.File(folder, url.getPathParts().get(url.getPathParts().size() - 1));
        if ("GET".equals(method) && "media".equals(url.getFirst("alt")) && content.isFile())
            return response(200, "application/octet-stream", Files.readAllBytes(content.toPath()));
        // Any other request gets 404 here, including a get without alt=media, which Drive answers
        // with the file's metadata JSON.
        return response(404, JSON, "{\"error\":{\"code\":404,\"message\":\"File not found\"}}".getBytes(StandardCharsets.UTF_8));
    }

    private static LowLevelHttpResponse response(int code, String type, byte[] content) {
        return new LowLevelHttpResponse() {
            @Override
            public InputStream getContent() {
                return new ByteArrayInputStream(content);
            }

            @Override
            public String getContentEncoding() {
                return null;
            }

            @Override
            public long getContentLength() {
                return content.length;
            }

            @Override
            public String getContentType() {
                return type;
            }

            @Override
            public String getStatusLine() {
                return "HTTP/1.1 " + code;
            }

            @Override
            public int getStatusCode() {
                return code;
            }

            @Override
            public String getReasonPhrase() {
                return null;
            }

            // No response headers and a null reason phrase, unlike a real server reply.
            @Override
            public int getHeaderCount() {
                return 0;
            }

            @Override
            public String getHeaderName(int index) {
                return null;
            }

            @Override
            public String getHeaderValue(int index) {
                return null;
            }
        };
    }
}
