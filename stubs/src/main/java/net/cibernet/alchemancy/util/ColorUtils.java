// Stand-in for Alchemancy's ColorUtils: colours that change with the time.
package net.cibernet.alchemancy.util;

public class ColorUtils {
    private static float seconds() {
        return System.currentTimeMillis() % 3_600_000L / 1000F;
    }

    private static int lerp(float t, int a, int b) {
        int c = 0;
        for (int shift = 0; shift < 24; shift += 8)
            c |= Math.round((a >> shift & 0xFF) + t * ((b >> shift & 0xFF) - (a >> shift & 0xFF))) << shift;
        return c;
    }

    public static int sineColorsOverTime(float speed, int colorA, int colorB) {
        return lerp((float) (Math.sin(seconds() * speed) + 1) / 2, colorA, colorB);
    }

    public static int interpolateColorsOverTime(float speed, int... colors) {
        float t = seconds() * speed % colors.length;
        int i = (int) t;
        return lerp(t - i, colors[i], colors[(i + 1) % colors.length]);
    }

    // Holds the base colour for as long as a full pass over the others, then cycles through them.
    public static int interpolateColorsAndWait(float speed, int base, int[] colors) {
        float t = seconds() * speed % (2 * colors.length);
        return t < colors.length ? base : interpolateColorsOverTime(speed, colors);
    }
}
