package app.bytes;

// A pair of byte arrays.
public final class BytePair {

    public final byte[] first;
    public final byte[] second;

    /**
     * Stores both references as given; the arrays are not copied, so callers share them.
     */
    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

}
