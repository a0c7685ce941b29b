// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview, not served): a TextView that
// renders an HTML string with Html.fromHtml, loading <img> sources through an optional ImageGetter,
// and makes links clickable. b(..) is the obfuscated name of setHtml(String, ImageGetter).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Renders html without loading images. */
    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** Renders html; img tags are resolved through imageGetter (null leaves them as placeholders). */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Obfuscated name of {@link #setHtml(String, Html.ImageGetter)}. */
    public void b(String html, Html.ImageGetter imageGetter) {
        setHtml(html, imageGetter);
    }
}
