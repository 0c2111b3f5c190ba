package galsavel;

public class Score {
    public static int value(int boxes, int work, int mechanical, int rare) {
        int present = (boxes > 0 ? 1 : 0) + (work > 0 ? 1 : 0) + (mechanical > 0 ? 1 : 0) + (rare > 0 ? 1 : 0);
        // bonus of 2 when at least two kinds are present
        return boxes + Math.min(work, 4) + 3 * mechanical + 4 * rare + (present >= 2 ? 2 : 0);
    }
}
