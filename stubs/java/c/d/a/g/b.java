// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener, obfuscated
// c.d.a.g.b, not served): a(date, view) is onTimeSelect, called when the user confirms a time.
package c.d.a.g;

import android.view.View;

import java.util.Date;

public interface b {

    void a(Date date, View v);
}
