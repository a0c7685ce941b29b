/*
 * A picker dialog built on a LoopView wheel. showWithItems loads the item labels, puts the wheel
 * back on the first entry and shows the dialog. The wheel's a(int) callback then updates selected
 * as the user scrolls, and confirm passes selected to the PickerListener. items and selected are
 * the state these calls share, and both buttons dismiss the dialog.
 */
package app.tag.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * The two extra interfaces are the wheel callbacks that the constructor registers through
 * setOnItemScrollListener and setListener.
 */
public class PickerDialog extends Dialog implements View.OnClickListener,
        c.w.a.d, c.w.a.e_2 {

    public PickerListener listener;
    public LoopView loopView;
    public TextView titleTv;
    public TextView cancelTv;
    public TextView confirmTv;
    public List<PickerItem> items;
    public PickerItem selected;

    public PickerDialog(Context context) {
        super(context, R.style.mDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_picker, null, false);
        loopView = v.findViewById(R.id.loop_view);
        cancelTv = v.findViewById(R.id.left_tv);
        confirmTv = v.findViewById(R.id.right_tv);
        titleTv = v.findViewById(R.id.title_tv);
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither the back key nor an outside touch closes it, so only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        loopView.setOnItemScrollListener(this);
        loopView.setListener(this);
    }

    /**
     * With items [A, B, C], the wheel shows A, B and C at position 0 and selected is A until the
     * user scrolls. An empty list leaves the wheel, items and selected as they were, yet the
     * dialog is still shown.
     */
    public void showWithItems(List<PickerItem> mItems) {
        if (mItems.size() > 0) {
            items = mItems;
            List<String> labelItems = new ArrayList<>();
            for (PickerItem item : mItems) {
                labelItems.add(item.label);
            }
            loopView.setItems(labelItems);
            loopView.setInitPosition(0);
            selected = items.get(0);
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Confirm notifies the listener and then dismisses, cancel only dismisses, and any other
        // view returns before dismiss.
        if (v == confirmTv) {
            if (listener != null) listener.onPicked(selected);
        } else if (v != cancelTv) {
            return;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /** The wheel settled on index: that item is what confirm hands on. */
    @Override
    public void a(int index) {
        // The wheel index maps straight into items because labelItems was built in the same order.
        selected = items.get(index);
    }

    @Override
    public void a(LoopView loopView, int item, int oldScrollState, int scrollState, int totalScrollY) {
    }

    @Override
    public void b(LoopView loopView, int item, int scrollState, int totalScrollY) {
    }

    /**
     * label is what the wheel shows, and value travels back unchanged to the listener inside the
     * picked item.
     */
    public static class PickerItem {
        public String label;
        public Object value;

        public PickerItem(Object value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    public interface PickerListener {
        void onPicked(PickerItem item);
    }
}
