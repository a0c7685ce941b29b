package app.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.fenberel.android.kuaibang.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class SharedPrefsTest {
    @Test
    public void keepsValuesInTheSdkPreferencesFile() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPrefs.getInstance(context).getEditor().putString("phone", "13800000000").commit();
        assertEquals("13800000000", context.getSharedPreferences("chuanglan_sdk_share_data", Context.MODE_PRIVATE)
                .getString("phone", null));
        assertEquals("快帮", context.getString(R.string.app_name));
    }
}
