package app.tango.security;

/**
 * A native probe of a path. Its library is not in this tree, so it cannot run here: it fails,
 * and so does the check that asked.
 */
final class PathProbe {
    static int probe(String path, int mode, int token) {
        throw new UnsupportedOperationException("native probe not available");
    }
}
