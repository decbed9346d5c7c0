package app.reel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnora.reel.R;

/** Views of layout_header, as the signed-in screens name them. */
public class LayoutHeaderBinding {
    public final ImageView layoutBack;
    public final ImageView imgProfile;
    public final TextView txtName;
    public final TextView txtUsername;
    public final ImageView imgSwap;
    public final TextView menuButton;

    public LayoutHeaderBinding(View root) {
        layoutBack = root.findViewById(R.id.headerBack);
        imgProfile = root.findViewById(R.id.headerPicture);
        txtName = root.findViewById(R.id.headerName);
        txtUsername = root.findViewById(R.id.headerUserName);
        imgSwap = root.findViewById(R.id.headerSwap);
        menuButton = root.findViewById(R.id.headerMenu);
    }
}
