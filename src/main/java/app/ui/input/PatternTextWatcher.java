/*
 * Keeps a CustomEditText's text matching a regex: onTextChanged works out a replacement into
 * pendingText, and afterTextChanged applies it and then clears it. Both methods skip all work
 * while the field's hasLeftTint flag is set.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dorrimex.elvadex.common.views.CustomEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternTextWatcher implements TextWatcher {

    public final Pattern pattern;

    public final CustomEditText editText;

    /**
     * Set by every validate call and read by the find loop in onTextChanged, so validate(s) must
     * be the last validate call before that loop.
     */
    public Matcher matcher;

    public CharSequence pendingText;

    public PatternTextWatcher(CustomEditText editText, Pattern pattern) {
        this.editText = editText;
        this.pattern = pattern;
    }

    public final boolean validate(CharSequence text) {
        matcher = pattern.matcher(text);
        // Empty text always passes, whatever the pattern; any other text must match as a whole.
        return TextUtils.isEmpty(text) || matcher.matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.hasLeftTint) {
            return;
        }
        if (!validate(s)) {
            // With no usable replacement the field is cleared; otherwise it gets pendingText with
            // the cursor placed at its end.
            if (pendingText == null || pendingText.length() == 0)
                editText.setText("");
            else {
                int position = pendingText.length();
                editText.setText(pendingText);
                try {
                    editText.setSelection(position);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Valid text containing runs of spaces is rewritten with single spaces and the cursor
            // moved to the end; setText fires this watcher again for the new text.
            String trim = s.toString().replaceAll(" +", " ");
            if (!s.toString().equals(trim)) {
                editText.setText(trim);
                editText.setSelection(trim.length());
            }
        }
        pendingText = null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.hasLeftTint) {
            return;
        }
        if (validate(s)) {
            pendingText = String.valueOf(s).trim().replaceAll(" +", " ");
        } else {
            StringBuilder text = new StringBuilder();
            // Joins every piece of s that the pattern finds. For example, with the pattern [A-Za-z
            // ]*, typing 1 into ab gives ab1, whose matched pieces join to ab.
            while (matcher.find())
                text.append(matcher.group());
            pendingText = String.valueOf(text).trim().replaceAll(" +", " ");
            if (!validate(pendingText)) {
                // The matched pieces are still rejected, so fall back to the text without the
                // inserted characters, or to empty text.
                pendingText = TextUtils.concat(s.subSequence(0, start),
                        s.subSequence(start + count, s.length())).toString();
                if (!validate(pendingText))
                    pendingText = null;
            }
        }
    }

}
