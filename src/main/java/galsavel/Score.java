package galsavel;

public class Score {
    public static int value(int eyes, int items, int std, int shulk) {
        int present = (eyes > 0 ? 1 : 0) + (items > 0 ? 1 : 0) + (std > 0 ? 1 : 0) + (shulk > 0 ? 1 : 0);
        // bonus of 2 when at least two kinds are present
        int motivity = eyes + Math.min(items, 4) + 3 * std + 4 * shulk + (present >= 2 ? 2 : 0);
        return motivity;
    }
}
