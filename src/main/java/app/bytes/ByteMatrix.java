/*
 * Holds a grid of bytes addressed by column x and row y. set keeps only the low byte of an int,
 * and setBit stores 1 or 0. toString prints each row as one line: " 0" or " 1" for cells holding
 * those values and two spaces for any other value, so the grid reads as a bit pattern with other
 * cells blank.
 */
package app.bytes;

// Wraps a 2D array of bytes, stored as rows: cells[y][x].
public final class ByteMatrix {

    /**
     * Row-major storage: the outer array has height rows of width bytes each, so every accessor
     * indexes cells[y][x]. Coordinates outside the grid throw ArrayIndexOutOfBoundsException.
     */
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    public void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1 and 255 as -1.
        cells[y][x] = (byte) value;
    }

    public void setBit(int x, int y, boolean bit) {
        cells[y][x] = (byte) (bit ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] row = cells[y];
            for (int x = 0; x < width; ++x) {
                // A cell holding -1 or 2 falls to the default branch and prints as blank, the same
                // as a cell never set to 0 or 1.
                switch (row[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

}
