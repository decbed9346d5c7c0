// Stand-in for data binding (short name).
package d.k;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;

public class e_2 {
    public static <T> T a(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
