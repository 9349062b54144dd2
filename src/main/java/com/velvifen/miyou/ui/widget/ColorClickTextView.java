/*
 * Turns a string into text with several colored, clickable ranges that report their position to a
 * listener. It is set up fluently: set the full string, then the ranges with setItems or setIndex,
 * then call build. build wraps each range in a ColorClickSpan and installs the spanned text, and
 * each span calls OnTextClickListener with its index when tapped.
 */
package com.velvifen.miyou.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.attrs.Styleable;

import com.velvifen.commonlibrary.network.bean.ColorClickTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ColorClickTextView extends AppCompatTextView {

    //上下文全局变量
    private Context context;
    //显示的完整字符串
    private String colorClickString = "";
    private OnTextClickListener onTextClickListener;
    //需要点击的index集合
    private List<ColorClickTypeBean> colorClickTypeBeanList = new ArrayList<>();
    //可点击文字的颜色
    private int mColorClickLightColor;
    //默认点击高亮颜色
    private static final int DEFAULT_LIGHT_COLOR = 0xffff0000;

    public ColorClickTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ColorClickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    public ColorClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleable.ColorClickTextView,
                defStyleAttr, 0);
        // Attribute index 0 of the styleable supplies the clickable color, falling back to
        // DEFAULT_LIGHT_COLOR when unset.
        mColorClickLightColor = typedArray.getColor(0, DEFAULT_LIGHT_COLOR);
        typedArray.recycle();
    }

    /**
     * 根据设置的字符串和点击区间生成可点击文本
     */
    private void setPact(Context context) {
        SpannableString spanString = new SpannableString(colorClickString);
        for (int i = 0; i < colorClickTypeBeanList.size(); i++) {
            spanString.setSpan(new ColorClickSpan(context, colorClickTypeBeanList.get(i).index),
                    colorClickTypeBeanList.get(i).start,
                    colorClickTypeBeanList.get(i).end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod routes touches to the ClickableSpans, and a highlight color of 0
        // keeps a pressed span from getting a background highlight.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setHighlightColor(0);
        this.setText(spanString);
    }

    /**
     * 将设置的数值传递给TextView里面去
     */
    public ColorClickTextView build() {
        setPact(context);
        return this;
    }

    public ColorClickTextView setColorClickString(String colorClickString) {
        this.colorClickString = colorClickString;
        return this;
    }

    /**
     * Replaces the range list with the caller's own list object, so later setItems calls add to
     * that list.
     */
    public ColorClickTextView setIndex(List<ColorClickTypeBean> colorClickTypeBeanList) {
        this.colorClickTypeBeanList = colorClickTypeBeanList;
        return this;
    }

    /**
     * Must follow setColorClickString, because the ranges are searched for in that string. Each
     * item is matched at its first occurrence and appended, so duplicate items share one range.
     * For example, in "Agree to Terms and Privacy", the items ["Terms", "Privacy"] give index 0
     * over 9–14 and index 1 over 19–26.
     */
    public ColorClickTextView setItems(List<String> strings) {
        for (int i = 0; i < strings.size(); i++) {
            String str = strings.get(i);
            ColorClickTypeBean colorClickTypeBean = new ColorClickTypeBean();
            colorClickTypeBean.index = i;
            colorClickTypeBean.start = colorClickString.indexOf(str);
            colorClickTypeBean.end = colorClickTypeBean.start + str.length();
            colorClickTypeBeanList.add(colorClickTypeBean);
        }
        return this;
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    /**
     * 文字的点击事件
     */
    class ColorClickSpan extends ClickableSpan {

        private int index;

        public ColorClickSpan(Context context, int index) {
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            if (onTextClickListener != null) {
                onTextClickListener.onTextClick(index);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies link styling; the color and underline are then overridden so
            // spans use mColorClickLightColor without an underline.
            super.updateDrawState(ds);
            ds.setColor(mColorClickLightColor);    //设置文字颜色
            ds.setUnderlineText(false);      //去掉下划线
        }
    }

    /**
     * 点击回调方法
     */
    public interface OnTextClickListener {
        void onTextClick(int position);
    }

}
