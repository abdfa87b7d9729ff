/*
 * A form row with a title and a content field that works in two modes: edit mode lets the user
 * type into the EditText, while choose mode locks the field, shows an arrow and intercepts every
 * touch on the row. The constructor first copies XML attributes into fields, then inflates the
 * layout and pushes those fields through the setters, treating colours and sizes of 0 as unset and
 * substituting fixed defaults. Later calls change the same child views, and helper methods limit
 * length or accepted characters and check an email address.
 */
package com.pelrerel.educationsapp.common.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FillandChoseContentView extends FrameLayout {

    /**
     * setShowMode treats any value other than SHOWMODE_CHOSE, including unknown values from XML,
     * as edit mode.
     */
    public static final int SHOWMODE_EDIT = 0;
    public static final int SHOWMODE_CHOSE = 1;
    private View view;
    private TextView title;
    private EditText content;
    private ImageView rightArrow;
    private View bottomLine;
    private int showMode = SHOWMODE_EDIT;
    private String titleText;
    private String titleHint;
    private int titleHintColor;
    private int titleTextColor;
    private int titleTextSize=13;
    private String contentText;
    private String contentHint;
    private int contentTextHintColor;
    private int contentTextColor;
    private int contentTextSize=13;
    private int defaultTitleTextSize = 13;
    private int defaultContentTextSize = 13;
    private boolean showBottomLine = true;
    private int bottomLineColor;
    private int bottomLineHeight;
    private int contentTextGravity=-1;


    public FillandChoseContentView(Context context) {
        this(context,null);
    }

    public FillandChoseContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    /**
     * Attributes must be read before initView, because initView applies the fields that
     * resolveAttrs fills.
     */
    public FillandChoseContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resolveAttrs(context,attrs,defStyleAttr,0);
        initView();
    }

    private void resolveAttrs(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        // Each number is a position in the R.styleable.FillandChoseContentView array, so these
        // reads depend on that array's order; absent colours and sizes come back as 0 and absent
        // strings as null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FillandChoseContentView,defStyleAttr,0);
        if(a!=null) {
            showMode = a.getInt(9, SHOWMODE_EDIT);
            titleText = a.getString(12);
            titleHint = a.getString(10);
            titleHintColor = a.getColor(11, 0);
            titleTextColor = a.getColor(13, 0);
            titleTextSize = a.getDimensionPixelSize(14, 0);
            contentText = a.getString(2);
            contentHint = a.getString(5);
            contentTextHintColor = a.getColor(6, 0);
            contentTextColor = a.getColor(3, 0);
            contentTextSize = a.getDimensionPixelSize(7, 0);
            contentTextGravity = a.getInt(4,contentTextGravity);
            showBottomLine = a.getBoolean(8,true);
            bottomLineColor = a.getColor(0, 0);
            bottomLineHeight = a.getInt(1, 0);

            // The TypedArray must be recycled once, after the last read.
            a.recycle();
        }
    }

    private void initView(){
        // Inflating with a null root drops the root element's layout attributes, and addView then
        // gives it default FrameLayout parameters; the lookups below search this inflated tree.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_fill_chose_content,null,false);
        addView(view);
        title = (TextView) view.findViewById(R.id.tv_title_name);
        content = (EditText) view.findViewById(R.id.et_content_name);
        bottomLine = (View) view.findViewById(R.id.v_bottom_line);
        rightArrow = (ImageView) view.findViewById(R.id.iv_arrow_other);
        // setShowMode runs only after the child views are found, since it changes rightArrow and
        // content.
        setShowMode(showMode);
        setTitleText(titleText, titleTextSize);
        setTitleHintText(titleHint,titleHintColor);
        // A title colour of 0 means none was given, and #121212 is used instead.
        title.setTextColor(titleTextColor==0?Color.parseColor("#121212"):titleTextColor);
        setContentTextColorSize();
        setContentText(contentText);
        setContentTextHint(contentHint);
        setContentTextGravity();
        setShowBottomLine(showBottomLine);
    }

    /**
     * Choose mode makes the content field unfocusable, disabled and unclickable and shows the
     * arrow; edit mode reverses each of these and hides the arrow, and either can be set at any
     * time after construction.
     */
    public void setShowMode(int showMode){
        this.showMode = showMode;
        if (this.showMode == SHOWMODE_CHOSE){
            rightArrow.setVisibility(VISIBLE);
            content.setFocusable(false);
            content.setFocusableInTouchMode(false);
            requestFocus();
            content.setEnabled(false);
            content.setClickable(false);
        } else {
            rightArrow.setVisibility(GONE);

            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            content.setEnabled(true);
            content.setClickable(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In choose mode every event is intercepted, so no child, the disabled EditText included,
        // receives it and this view's own onTouchEvent handles the gesture.
        return showMode == SHOWMODE_CHOSE || super.onInterceptTouchEvent(ev);
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public void setTitleText(String title){
        setTitleText(title, titleTextSize);
    }

    /**
     * A positive size is in pixels, as read by getDimensionPixelSize; 0 or less falls back to
     * defaultTitleTextSize, which setTextSize(float) reads as sp, so 39 gives 39px and 0 gives
     * 13sp. An empty title keeps the current text but still updates the size.
     */
    public void setTitleText(String title, int titleSize) {
        if (this.title == null) return;
        if(!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }
        if(titleSize>0){
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        }else {
            this.title.setTextSize(defaultTitleTextSize);
        }
    }

    public void setTitleHint(String titleHint) {
        setTitleHintText(titleHint, titleHintColor);
    }

    /**
     * Stores the colour so later setTitleHint calls keep it, then reapplies the stored hint text
     * with it.
     */
    public void setTitleHintColor(int titleHintColor) {
        this.titleHintColor = titleHintColor;
        setTitleHintText(titleHint, titleHintColor);
    }

    public void setTitleHintText(String titleHint,int color){
        if (this.title == null) return;
        if(!TextUtils.isEmpty(titleHint)) {
            this.title.setHint(titleHint);
        }
        // The colour is used as it is, as read from XML. 0 leaves the hint colour unchanged.
        if(color!=0) {
            this.title.setHintTextColor(color);
        }
    }

    public void setShowBottomLine(boolean showBottomLine) {
        if (showBottomLine) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Colour 0 falls back to #666666; a size of 0 or less falls back to defaultContentTextSize in
     * sp, while a positive size is applied as pixels.
     */
    private void setContentTextColorSize() {
        int textColor = contentTextColor;
        if(textColor!=0) {
            this.content.setTextColor(textColor);
        }else {
            this.content.setTextColor(Color.parseColor("#666666"));
        }

        if(contentTextSize>0) {
            this.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }else {
            this.content.setTextSize(defaultContentTextSize);
        }

    }



    /**
     * null leaves the content as it is, while an empty string clears it.
     */
    public void setContentText(String title){
        if (title == null) return;
        this.content.setText(title);
    }

    /**
     * 0 centres the text, 1 aligns it right, and any other value, including the default -1, aligns
     * it left; every case also centres vertically.
     */
    private void setContentTextGravity() {
        if(content==null) return;
        if(contentTextGravity==0){
            content.setGravity(Gravity.CENTER);
        }else if(contentTextGravity==1){
            content.setGravity(Gravity.RIGHT| Gravity.CENTER);
        }else {
            content.setGravity(Gravity.LEFT| Gravity.CENTER);
        }
    }

    /**
     * An empty hint returns before the colour is touched, so the hint colour only changes together
     * with a non-empty hint; colour 0 falls back to #999999.
     */
    public void setContentTextHint(String contentTextHint){
        if (TextUtils.isEmpty(contentTextHint)) return;
        if (this.content == null) return;
        this.content.setHintTextColor(contentTextHintColor==0?Color.parseColor("#999999"):contentTextHintColor);
        this.content.setHint(contentTextHint);
    }

    public TextView getContextTextView() {
        return content;
    }

    public EditText getContextEditTextView() {
        return content;
    }

    /**
     * Returns the text with leading and trailing whitespace trimmed, so "  ab " gives "ab" and a
     * blank field gives an empty string.
     */
    public String getContentText() {
        if(content==null) return "";
        if(content.getText()==null)return "";
        String res = content.getText().toString().trim();
        return res;
    }

    /**
     * Replaces every input filter on the field with one length limit; a count of 0 or less becomes
     * 20.
     */
    public void setContentViewLenth(int count) {
        if(content==null)return;
        if(count<=0)count=20;
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    /**
     * First limits the field to 11 characters, which drops any other filters, then swaps in a key
     * listener that accepts only the digits 0 to 9 with a number keyboard.
     */
    public void setPhoneModel() {
        this.setContentLength(11);
        content.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = "1234567890".toCharArray();
                return numberChars;
            }
        });
    }

    /**
     * Accepts only ASCII letters, digits, '_', '@' and '.', with an email-address keyboard; the
     * current length filter stays as it is.
     */
    public void setEmailModel() {
        content.setKeyListener(new DigitsKeyListener(){
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            }
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_@.com".toCharArray();

                return numberChars;
            }
        });
    }

    //让EditText光标定位到文字末尾
    private void moveCursorEnd(EditText editText) {

        editText.setSelection(editText.getText().length());
    }

    /**
     * setContentLength(0) or a negative count allows 20 characters, and any earlier filters are
     * replaced.
     */
    public void setContentLength(int count) {
        if(content==null)return;
        if(count<=0)count=20;
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    /**
     * 验证邮箱地址是否正确
     */
    public boolean isEmail(String email) {
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher m = p.matcher(email);
        return m.matches();
    }
}
