package com.tapsdk.tapad;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A download offered by a landing page: its url, the file name from the content disposition (else
 * the url's last path segment) and its size in bytes.
 */
public class AdDownloadInfo {

    private static final Pattern FILE_NAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?");

    public final String url;
    public final String fileName;
    public final long fileSize;

    public AdDownloadInfo(String url, String contentDisposition, String mimeType, long contentLength) {
        this.url = url;
        String name = null;
        if (contentDisposition != null) {
            Matcher matcher = FILE_NAME.matcher(contentDisposition);
            if (matcher.find()) {
                name = matcher.group(1).trim();
            }
        }
        this.fileName = name != null && name.length() > 0 ? name : Uri.parse(url).getLastPathSegment();
        this.fileSize = contentLength;
    }
}
