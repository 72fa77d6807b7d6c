/*
 * Keeps a width-to-height ratio reduced by the greatest common divisor, so sizes of one shape
 * compare and hash as equal keys; matches reduces a Size the same way before comparing.
 */
package com.pelmeria.camera;

/**
 * Width to height ratio, kept reduced, so 1920x1080 and 1280x720 are one key.
 */
public class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        // For 1920x1080 the divisor is 120, giving 16:9, the same as for 1280x720. If both sides
        // are 0 the divisor is 0 and the division throws ArithmeticException.
        int gcd = gcd(x, y);
        return new AspectRatio(x / gcd, y / gcd);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public boolean matches(Size size) {
        return equals(of(size.getWidth(), size.getHeight()));
    }

    public float toFloat() {
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            return x == ratio.x && y == ratio.y;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Rotates x by half an int (16 bits) and XORs y, so 16:9 gives (16 << 16) ^ 9 and swapped
        // ratios such as 9:16 rarely collide.
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

}
