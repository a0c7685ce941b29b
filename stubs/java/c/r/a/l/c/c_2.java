// Stand-in for QMUI 1.x QMUIBottomSheet (com.qmuiteam.qmui.widget.dialog, obfuscated c.r.a.l.c.c_2,
// not served: QMUI 2.0.1's builder has another shape). A dialog sliding up from the bottom with an
// optional title and a list of items (icon + text). Builder a = BottomListSheetBuilder:
// a(icon, text, tag) = addItem, i = title, k = item click listener, b() = build. a.c_3 =
// OnSheetItemClickListener, a(dialog, itemView, position, tag) = onClick; as in QMUI the sheet stays
// open until the listener dismisses it.
package c.r.a.l.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends Dialog {

    public c_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Only bottom gravity and full width are set here and no animation is run, unlike
            // QMUI, which slides the sheet in from the bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** BottomListSheetBuilder. */
    public static class a {

        /** OnSheetItemClickListener. */
        public interface c_3 {
            void a(c_2 dialog, View itemView, int position, String tag);
        }

        /** Title shown above the items (none when null or empty). */
        public String i;
        /** Item click listener. */
        public c_3 k;

        private final Context context;
        /**
         * needRightMark is stored but never read in this stub, so no item ever gets a check mark,
         * unlike QMUI, whose builder marks the checked item when this flag is true.
         */
        private final boolean needRightMark;
        private final List<Object[]> items = new ArrayList<>();

        public a(Context context, boolean needRightMark) {
            this.context = context;
            this.needRightMark = needRightMark;
        }

        /** addItem(imageRes, text, tag). */
        public a a(int imageRes, String text, String tag) {
            items.add(new Object[]{imageRes, text, tag});
            return this;
        }

        /** build(). */
        public c_2 b() {
            final c_2 dialog = new c_2(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (i != null && !i.isEmpty()) {
                TextView title = new TextView(context);
                title.setText(i);
                title.setTextColor(0xFF999999);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                title.setGravity(Gravity.CENTER);
                root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int position = 0; position < items.size(); position++) {
                Object[] item = items.get(position);
                final int index = position;
                final String tag = (String) item[2];
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), 0, dp(16), 0);
                int imageRes = (Integer) item[0];
                if (imageRes != 0) {
                    ImageView icon = new ImageView(context);
                    icon.setImageResource(imageRes);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(22), dp(22));
                    lp.rightMargin = dp(12);
                    row.addView(icon, lp);
                }
                TextView text = new TextView(context);
                text.setText((String) item[1]);
                text.setTextColor(0xFF333333);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                text.setSingleLine(true);
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (k != null) {
                            k.a(dialog, v, index, tag);
                        }
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
