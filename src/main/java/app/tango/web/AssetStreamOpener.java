package app.tango.web;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the asset a request asks for.
 */
public interface AssetStreamOpener {
    InputStream open(AssetManager assets, String path) throws IOException;
}
