/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves:
 * from(html) starts a text from HTML, urlClick(listener) hands the taps on its links to the listener, into(textView)
 * shows it.
 * Links the listener does not handle are left to the system.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public final class RichText {
    private final String html;
    private OnUrlClickListener urlClick;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText urlClick(OnUrlClickListener urlClick) {
        this.urlClick = urlClick;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (urlClick == null || !urlClick.urlClicked(span.getURL())) span.onClick(widget);
                }
            }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Html keeps the page's whitespace around the paragraph; the text shows without it.
        int from = 0, to = text.length();
        while (from < to && Character.isWhitespace(text.charAt(from))) from++;
        while (to > from && Character.isWhitespace(text.charAt(to - 1))) to--;
        textView.setText(text.subSequence(from, to));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
