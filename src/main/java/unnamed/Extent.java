package unnamed;

public final class Extent {
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    // Raises startY and endY to the given values; mask bits 2 and 8 keep the current ones
    public static void clampInto(Extent extent, float defaultX, float defaultY, int mask) {
        float startX = extent.startX;
        if ((mask & 2) != 0) {
            defaultX = extent.startY;
        }

        float endX = extent.endX;

        if ((mask & 8) != 0) {
            defaultY = extent.endY;
        }

        extent.startX = (startX);

        float startY = extent.startY;
        // Example: startY 3 with defaultX 5 becomes 5, and startY 7 stays 7. startX and endX are
        // written back unchanged.
        extent.startY = !(startY < defaultX) ? startY : defaultX;

        extent.endX = endX;

        float endY = extent.endY;
        extent.endY = !(endY < defaultY) ? endY : defaultY;
    }
}
