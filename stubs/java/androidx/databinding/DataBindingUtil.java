// Stand-in for data binding: the layout root's tag names the binding class.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            // Unlike the library's generated mapper, this instantiates the root tag's class.
            return (T) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("bad binding class tag: " + root.getTag(), e);
        }
    }
}
