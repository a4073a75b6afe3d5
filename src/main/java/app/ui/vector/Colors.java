/*
 * Holds a shared default color int, parsed from a hex string once when the class loads.
 */
package app.ui.vector;

import android.graphics.Color;

public class Colors {
    public static int defaultColor = Color.parseColor("#101010");

    static {
        // 结果未保存
        Color.parseColor("#0c53ab");
    }
}
