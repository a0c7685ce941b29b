// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure, obfuscated
// c.d.a.f.a, not served): the options a TimePickerView (c.d.a.i.c_2) is built from. Obfuscated fields
// the project sets: a = timeSelectListener, b_3 = type (which of year, month, day, hour, minute,
// second wheels show), c_4 = date (initially selected), d / e = startDate / endDate of the range,
// f = cyclic (wheels wrap around), i = context, j / k = textColorConfirm / textColorCancel.
package c.d.a.f;

import android.content.Context;

import java.util.Calendar;

public class a {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public c.d.a.g.b a;
    public boolean[] b_3 = new boolean[]{true, true, true, false, false, false};
    public Calendar c_4;
    public Calendar d;
    public Calendar e;
    public boolean f;
    public Context i;
    public int j = 0xFF057dff;
    public int k = 0xFF057dff;

    public a(int buildType) {
    }
}
