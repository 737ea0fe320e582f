/*
 * Holds static fields shared by every caller and names direction codes, where the codes combine 1
 * for up, 2 for down, 4 for left and 8 for right, so 9 = 1|8 is UPPER_RIGHT.
 */
package app.icon.render;

public class Direction {
    public static boolean headConnected = false;
    public static long moveStartTime = 0;
    public static long rightTimeMs = 0;
    public static long upTimeMs = 0;
    public static int lastMove = 0;

    /**
     * Any other code, such as 3 or 12, returns "UNDEFINED".
     */
    public static String directionName(int direction) {
        switch (direction) {
            case 0:
                return "NONE";
            case 1:
                return "UP";
            case 2:
                return "DOWN";
            case 4:
                return "LEFT";
            case 8:
                return "RIGHT";
            case 5:
                return "UPPER_LEFT";
            case 9:
                return "UPPER_RIGHT";
            case 6:
                return "DOWN_LEFT";
            case 10:
                return "DOWN_RIGHT";
            default:
                return "UNDEFINED";
        }
    }
}
