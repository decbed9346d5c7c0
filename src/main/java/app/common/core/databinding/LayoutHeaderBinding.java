package app.common.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnora.reel.R;

/** Views of layout_header, as the public screens name them. */
public class LayoutHeaderBinding {
    public final ImageView backButton;
    public final View menuButton;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView userNameText;
    public final ImageView profileImage;

    public LayoutHeaderBinding(View root) {
        backButton = root.findViewById(R.id.headerBack);
        menuButton = root.findViewById(R.id.headerMenu);
        titleText = root.findViewById(R.id.headerTitle);
        nameText = root.findViewById(R.id.headerName);
        userNameText = root.findViewById(R.id.headerUserName);
        profileImage = root.findViewById(R.id.headerPicture);
    }
}
