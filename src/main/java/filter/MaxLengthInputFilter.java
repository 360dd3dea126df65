package filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Limits an input to maxLength characters; when typing or pasting would go past it, the text is
 * cut to what fits and the user is told the limit.
 */
public class MaxLengthInputFilter implements InputFilter {

    private final int maxLength;
    private final Context context;

    public MaxLengthInputFilter(int maxLength, Context context) {
        this.maxLength = maxLength;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        ToastUtils.showShort("最多输入" + maxLength + "个字");
        if (keep <= 0) {
            return "";
        }
        keep += start;
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }

    public int getMaxLength() {
        return maxLength;
    }
}
