package unnamed;

public final class KeyedEntry implements pn1 {
    public final j41 key;
    public final p41 content;

    public KeyedEntry(j41 key, p41 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public j41 getKey() {
        // getKey exposes only key; content is held in a public field.
        return this.key;
    }
}
