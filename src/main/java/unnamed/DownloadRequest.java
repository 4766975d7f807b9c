/*
 * Holds everything DownloadTask needs to build one download call. The method decides where params
 * travel: a GET puts them in the query string, and any other method sends them as a form body.
 */
package unnamed;

import java.io.File;
import java.util.Map;

/** A file to download: its address, where it goes, the method, and the headers and form fields sent. */
public final class DownloadRequest {
    public final String url;
    public final File targetFile;
    public final HttpMethod method;
    /**
     * Must not be null, because DownloadTask.buildRequest iterates it; the same holds for params.
     */
    public final Map<String, String> headers;
    public final Map<String, String> params;

    public DownloadRequest(String url, File targetFile, HttpMethod method, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.targetFile = targetFile;
        this.method = method;
        this.headers = headers;
        this.params = params;
    }
}
