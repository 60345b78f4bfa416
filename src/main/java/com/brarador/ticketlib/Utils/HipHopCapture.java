/*
 * Watches edits to an EditText and rewrites any edit that leaves the text longer than maxLength or
 * without a match for the current regex. beforeTextChanged records the text and caret first.
 * onTextChanged then compares lengths and checks the new text with checkChar. On rejection it uses
 * UIModule's removeAccent output, appends removeAccentHipHop output to the prior text, or restores
 * the prior text. changeText writes the result back and moves the caret. setPattern picks the
 * regex from hiphopTpye and runs in the four-argument constructor and in setHiphopTpye.
 */
package com.brarador.ticketlib.Utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarador.ticketlib.Component.UIModule;
import com.telviren.idg.sdk.StringHelpers;

import java.util.regex.Pattern;

public class HipHopCapture implements TextWatcher {

    private Activity activity;
    private int maxLength;
    private EditText mEditext;
    /**
     * Selection end captured before the edit, shifted by onTextChanged and clamped in changeText.
     */
    private int caretPoint;
    /**
     * Text snapshot from beforeTextChanged, used as the baseline for length comparison and as the
     * fallback value.
     */
    private String beforeText;
    /**
     * Accepted text must contain a match of this regex; setPattern replaces it for each listed
     * type.
     */
    private Pattern mPattern;
    private String VIETNAMESE_DIACRITIC_CHARACTERS2 = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    private Enums.HIPHOP_TPYE hiphopTpye;

    /**
     * Leaves activity and hiphopTpye unset, so checkChar uses the pattern compiled here until
     * setHiphopTpye is called.
     */
    public HipHopCapture(EditText mEditext, int maxLength) {
        this.mEditext = mEditext;
        this.maxLength = maxLength;
        mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
    }

    /**
     * Detaches this watcher around setText so the rewrite does not re-enter onTextChanged. It then
     * clamps the caret to 1..length; for an empty string the caret goes from 0 to 1 and back to 0.
     */
    private void changeText(String newString) {
        mEditext.removeTextChangedListener(this);
        mEditext.setText(newString);
        if (caretPoint <= 0) {
            caretPoint = 1;
        }
        if (caretPoint > newString.length()) {
            caretPoint = newString.length();
        }
        mEditext.setSelection(caretPoint);
        mEditext.addTextChangedListener(this);
    }

    /**
     * Returns whether input contains a match of mPattern, and every type branch does the same
     * find. Null or empty input, a null pattern, or an exception while matching all count as
     * accepted.
     */
    private boolean checkChar(String input) {
        try {
            if (input != null && !input.isEmpty() && mPattern != null) {
                if (hiphopTpye != null) {
                    switch (hiphopTpye) {
                        case Interger_EmBe:
                            return mPattern.matcher(input).find();
                        case Interger_NguoiLon:
                            return mPattern.matcher(input).find();
                        case Interger_TreEm:
                            return mPattern.matcher(input).find();
                        default:
                            return mPattern.matcher(input).find();
                    }
                }
                return mPattern.matcher(input).find();
            }
        } catch (Exception e) {
            LogTicket.e(IScreen$CircleProgressBar$OvalShadow.getWidth(""), e);
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s.toString();
        caretPoint = mEditext.getSelectionEnd();
    }

    @Override
    public void onTextChanged(CharSequence chars, int index, int old, int now) {
        int beforeTextLenght = beforeText.length();
        int nowTextLenght = chars.length();
        if (nowTextLenght < beforeTextLenght) {
            return;
        }
        else if (nowTextLenght > 0) {
            String nowText = chars.toString();
            if (nowText.length() > maxLength || !this.checkChar(nowText)) {
                if (nowTextLenght - beforeTextLenght > 0) {
                    // Used when the text grew: the caret moves by the removeAccent result's length
                    // minus the old length, so an old length of 5 and a result of 6 move it one
                    // place right.
                    String removeTone = UIModule.getInstance(activity).removeAccent(nowText);
                    this.caretPoint += removeTone.length() - beforeTextLenght;
                    nowText = removeTone;
                } else {
                    // Reached when the lengths are equal, as when one character replaces another.
                    // If the result begins with the fixed string from getWidth, the edit is
                    // dropped; otherwise it is appended to the prior text and the caret advances
                    // by its length.
                    String lastChar = UIModule.getInstance(activity).removeAccentHipHop(nowText);
                    if (lastChar.startsWith(IScreen$CircleProgressBar$OvalShadow.getWidth(""))){
                        nowText = beforeText;
                    } else {
                        this.caretPoint += lastChar.length();
                        nowText = StringHelpers.appendTwoStrings(new StringBuilder(), beforeText, lastChar);
                    }
                }
                // Fall back to the previous text when the filtered text is still rejected
                if (!this.checkChar(nowText)) {
                    nowText = beforeText;
                    // Caret goes to the end of the restored text.
                    this.caretPoint = nowText.length();
                }
                changeText(nowText);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Recompiles the pattern at once, so later edits are checked against the new type.
     */
    public void setHiphopTpye(Enums.HIPHOP_TPYE hiphopTpye) {
        this.hiphopTpye = hiphopTpye;
        this.setPattern();
    }

    /**
     * Types not listed leave the current pattern in place. VIETNAMESE_SPACE_NUMBER alone compiles
     * with case-insensitive Unicode matching.
     */
    private void setPattern(){
        switch (hiphopTpye){
            case TEXT_SPACE:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case NUMBER:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case INTERGER:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case Interger_NguoiLon:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case Interger_EmBe:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case Interger_TreEm:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case TEXT_ONLY:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case TEXT_ONLY2:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case MONEY_PATTERN:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case NONE_SPACE:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case NON_NUMBER:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case EMAIL:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case NON_SPECIAL_CHARACTER:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
                break;
            case VIETNAMESE_SPACE_NUMBER:
                mPattern = Pattern.compile(IScreen$CircleProgressBar$OvalShadow.getWidth(""), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the two-argument constructor, stores the activity handed to UIModule and compiles the
     * type's pattern immediately.
     */
    public HipHopCapture(Activity activity, EditText editText, int maxLength, Enums.HIPHOP_TPYE hiphopTpye) {
        this.activity = activity;
        this.mEditext = editText;
        this.maxLength = maxLength;
        this.hiphopTpye = hiphopTpye;
        this.setPattern();
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * The new limit applies only to later edits; the current text is not trimmed.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
