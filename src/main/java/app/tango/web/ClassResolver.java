package app.tango.web;

/**
 * Resolves a class whose name is kept encoded. The encoded names are not in this tree, so no
 * class is resolved.
 */
final class ClassResolver {
    static Object resolve(int id, int sign, char key) throws ClassNotFoundException {
        throw new ClassNotFoundException("encoded class name not available");
    }
}
