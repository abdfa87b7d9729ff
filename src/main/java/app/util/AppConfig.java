package app.util;

/**
 * App switches.
 */
public class AppConfig {
    public static boolean LOG_ENABLED = true;
    /**
     * Turns showToast, showCenterToast and showBottomToast on.
     */
    public static boolean enabled = true;
    /**
     * University tab opens the "three" screens (UniversityThreeActivity, SubUniversityListThreeActivity).
     */
    public static boolean isThreeVersion = true;
    /**
     * A college in the three-version banner opens SubUniversityListThreeActivity.
     */
    public static boolean isThreeLevelUniversity = false;
    /**
     * Runtime state: a file has been opened in the file reader.
     */
    public static boolean fileOpened = false;
}
