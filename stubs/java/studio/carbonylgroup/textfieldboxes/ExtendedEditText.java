// Stand-in for studio.carbonylgroup.textfieldboxes.ExtendedEditText: the callers use it as a plain EditText.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Only forwards to EditText; the library class adds prefix and suffix text.
 */
public class ExtendedEditText extends EditText {
    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
