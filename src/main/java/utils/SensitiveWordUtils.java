package utils;

/**
 * Looks for words that may not be published.
 */
public class SensitiveWordUtils {

    private static final String[] WORDS = {"赌博", "代考", "替考", "枪支", "毒品"};

    /**
     * The sensitive words found in text, comma separated; "" when there are none.
     */
    public static String findSensitiveWords(String text) {
        StringBuilder found = new StringBuilder();
        for (String word : WORDS) {
            if (text != null && text.contains(word)) {
                found.append(found.length() > 0 ? "," : "").append(word);
            }
        }
        return found.toString();
    }
}
