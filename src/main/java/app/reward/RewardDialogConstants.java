/*
 * Groups the integer codes 1 to 5 under ButtonMode, for callers to compare against.
 */
package app.reward;

public interface RewardDialogConstants {

    interface ButtonMode {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_FIVE = 5;
    }


}
