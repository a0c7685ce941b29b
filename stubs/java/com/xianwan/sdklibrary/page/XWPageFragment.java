// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary), not served: its web service is not reachable
// here, so the wall reports that it is unavailable.
package com.xianwan.sdklibrary.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xianwan.sdklibrary.helper.XWADPageConfig;

/** The game wall as a fragment: its title bar and a notice that the wall is unavailable. */
public class XWPageFragment extends Fragment {

    public XWADPageConfig config;

    public static XWPageFragment newInstance(XWADPageConfig config) {
        XWPageFragment fragment = new XWPageFragment();
        fragment.config = config;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        if (config != null) {
            title.setText(config.actionBarTitle);
            if (config.actionBarBgColor != null) {
                title.setBackgroundColor(Color.parseColor(config.actionBarBgColor));
            }
            if (config.actionBarTitleColor != null) {
                title.setTextColor(Color.parseColor(config.actionBarTitleColor));
            }
        }
        root.addView(title);
        TextView notice = new TextView(inflater.getContext());
        notice.setGravity(Gravity.CENTER);
        notice.setText("游戏列表暂不可用");
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
