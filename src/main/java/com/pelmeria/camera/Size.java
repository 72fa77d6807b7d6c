/*
 * Immutable width-and-height pair with value equality and an ordering by area, which lets
 * SizeSelector keep sizes in TreeSets.
 */
package com.pelmeria.camera;

public class Size implements Comparable<Size> {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int compareTo(Size another) {
        // Orders by area alone. 4x3 and 3x4 both give 12, so compareTo returns 0 and a TreeSet
        // keeps only the first of them, although equals says they differ.
        return width * height - another.width * another.height;
    }

    public int getWidth() {
        return width;
    }


    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size) {
            final Size other = (Size) obj;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the two 16-bit halves of width, then XORs the result with height. For width 1 and
        // height 2: (1 << 16) | 0 = 65536, and 65536 ^ 2 = 65538.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
