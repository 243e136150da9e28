package app.tango.protection;

public final class CommandKey {
    public final int value;

    private CommandKey(int value) {
        this.value = value;
    }

    public static ShellExecutor newShell() {
        return new ShellExecutor();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || object.getClass() != CommandKey.class) return false;

        CommandKey that = (CommandKey) object;

        return value == that.value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return Integer.toHexString(value);
    }

    public static final class ShellExecutor {
        private int flags;

        private ShellExecutor() {
        }

        // Sets the given bit when enabled; a disabled bit is left unchanged.
        public final ShellExecutor with(int capability, boolean enable) {
            if (enable) {
                flags |= capability;
            }
            return this;
        }

        public final CommandKey build() {
            return new CommandKey(flags);
        }
    }
}
