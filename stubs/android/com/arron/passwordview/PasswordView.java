// Stand-in for PasswordView (com.arron.passwordview.PasswordView): a 6-digit code input. Built on
// EditText so the soft keyboard and typed keys work as usual; digits show as dots.
// Each change reports passwordChange(current text); reaching 6 digits reports passwordComplete();
// the enter / done key reports keyEnterPress(text, complete).
package com.arron.passwordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class PasswordView extends EditText {

    /** 密码位数 */
    private static final int PASSWORD_LENGTH = 6;

    public interface PasswordListener {
        /** 输入或删除后的当前内容 */
        void passwordChange(String changeText);

        /** 输满位数 */
        void passwordComplete();

        /** 按下回车/完成键 */
        void keyEnterPress(String password, boolean isComplete);
    }

    private PasswordListener mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setGravity(Gravity.CENTER);
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                mListener.passwordChange(s.toString());
                if (s.length() == PASSWORD_LENGTH) {
                    mListener.passwordComplete();
                }
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            if (mListener != null) {
                String password = getPassword();
                mListener.keyEnterPress(password, password.length() == PASSWORD_LENGTH);
            }
            return false;
        });
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return getText().toString();
    }
}
