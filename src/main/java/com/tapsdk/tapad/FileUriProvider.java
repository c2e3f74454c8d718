package com.tapsdk.tapad;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris for files in the app's storage, served by the FileProvider that the manifest
 * declares (paths in res/xml/tapad_file_paths.xml), so the system installer may read them.
 */
public final class FileUriProvider {

    public static final String AUTHORITY_SUFFIX = ".tapad.fileprovider";

    private FileUriProvider() {
    }

    /**
     * Throws IllegalArgumentException for a file outside the declared paths.
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }
}
