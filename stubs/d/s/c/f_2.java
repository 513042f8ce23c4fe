/*
 * Stand-in for RichText (com.zzhoujay.richtext, under the name the code uses), which no registry serves:
 * g(html) starts a text from HTML, c(listener) hands the taps on its links to the listener, b(textView) shows it.
 * Links the listener does not handle are left to the system.
 */
package d.s.c;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import d.s.c.p.k_2;

public final class f_2 {
    private final String html;
    private k_2 urlClick;

    private f_2(String html) {
        this.html = html;
    }

    public static f_2 g(String html) {
        return new f_2(html);
    }

    public f_2 c(k_2 urlClick) {
        this.urlClick = urlClick;
        return this;
    }

    public void b(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (urlClick == null || !urlClick.a(span.getURL())) span.onClick(widget);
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
