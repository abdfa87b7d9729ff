package util;

import android.widget.TextView;

/**
 * Text of a view, used as the start of a longer label.
 */
public class ViewTextHelper {

    public static String getPrefix(TextView view) {
        return view.getText().toString();
    }
}
