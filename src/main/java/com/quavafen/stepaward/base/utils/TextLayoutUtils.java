package com.quavafen.stepaward.base.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obraren.step_obraren.StringCipher;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLayoutUtils {

    public static String urlEncode(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            str = URLEncoder.encode(str, StringCipher.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String cleanText(String string) {
        string = string.replaceAll(StringCipher.decode(""), StringCipher.decode(""));
        string = string.replaceAll(StringCipher.decode(""), StringCipher.decode(""));
        string = string.replaceAll(StringCipher.decode(""), StringCipher.decode(""));
        string = string.replaceAll(StringCipher.decode(""), StringCipher.decode(""));
        Pattern p = Pattern.compile(StringCipher.decode(""));
        Matcher m = p.matcher(string);
        return m.replaceAll("").trim();
    }

    public static boolean matchesPattern(String string) {
        Pattern p = Pattern.compile(StringCipher.decode(""));
        Matcher m = p.matcher(string);
        return m.matches();
    }

    public static String urlDecode(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            str = str.replaceAll(StringCipher.decode("")
                    , StringCipher.decode(""));
            str = URLDecoder.decode(str, StringCipher.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 对字符串进行脱敏
     *
     * @param  originString 原始字符串
     * @return 脱敏后的字符串
     */
    public static String maskString(String originString) {
    	String name = originString;
    	if (TextUtils.isEmpty(name)) {
			return originString;
		}
    	int len = name.length();
    	if (len < 3) {
    		return originString;
		}
    	StringBuffer sb = new StringBuffer();
    	
    	sb.append(String.valueOf(name.charAt(0)));
    	for (int i = 0; i < len-2; i++) {
    		sb.append(String.valueOf(StringCipher.decode("")));
		}
    	sb.append(String.valueOf(name.charAt(len-1)));
    	
    	return sb.toString();
    }

    public static void setTextWrapped(TextView tv, String text) {
        setTextWrappedToWidth(tv, text, 0);
    }

    public static void setTextWrappedToWidth(TextView tv, String text, int fixedWidth) {
        String newText = cleanText(text);

        Paint textPaint = tv.getPaint();

        if (fixedWidth == 0) {
            tv.setText(text);
            int widthMode = View.MeasureSpec.UNSPECIFIED;
            int widthSize = 0;
            tv.measure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                    View.MeasureSpec.makeMeasureSpec(widthSize, widthMode));
            fixedWidth = tv.getMeasuredWidth() - tv.getPaddingLeft()
                    - tv.getPaddingRight();
        }

        if ((int) fixedWidth <= 0) {
            tv.setText(text);
            return;
        }

        final String[] arr = newText.replaceAll("\r", "").split("\n");

        StringBuilder wrapped = new StringBuilder();

        for (String piece : arr) {
            if (textPaint.measureText(piece) <= fixedWidth) {
                wrapped.append(piece);
            } else {
                float totalMeasure = 0;
                for (int j = 0; j != piece.length(); j++) {
                    char c = piece.charAt(j);
                    float charWidth = textPaint.measureText(String.valueOf(c));
                    totalMeasure += charWidth;
                    if (totalMeasure <= fixedWidth || totalMeasure == charWidth) {
                        wrapped.append(c);
                    } else {
                        totalMeasure = 0;
                        wrapped.append("\n");
                        j--;
                    }
                }
            }
            wrapped.append("\n");
        }

        if (!newText.endsWith("\n")) {
            wrapped.deleteCharAt(wrapped.length() - 1);
        }

        tv.setText(wrapped.toString());
    }

}
