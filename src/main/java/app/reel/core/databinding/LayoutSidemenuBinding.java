package app.reel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evnora.reel.R;

public class LayoutSidemenuBinding {
    public final ImageView imgProfile;
    public final TextView txtName, txtUsername, txtAppVersion, txtNotifications, txtPageTerms;
    public final SwitchCompat switchNotifications;
    public final View layoutRate, layoutLanguage, layoutDarkmode, layoutFAQ, layoutHelp, layoutReport,
            layoutClearHistory, layoutClearRecent, layoutLogout;
    public final TextView txtRateApp, txtLanguage, txtDarkMode, txtPageFAQ, txtPageHelp, txtReport,
            txtClearHistory, txtClearRecent, txtLogout;

    public LayoutSidemenuBinding(View root) {
        imgProfile = root.findViewById(R.id.imgProfile);
        txtName = root.findViewById(R.id.txtName);
        txtUsername = root.findViewById(R.id.txtUsername);
        txtAppVersion = root.findViewById(R.id.txtAppVersion);
        txtNotifications = root.findViewById(R.id.txtNotifications);
        txtPageTerms = root.findViewById(R.id.txtPageTerms);
        switchNotifications = root.findViewById(R.id.switchNotifications);
        layoutRate = root.findViewById(R.id.layoutRate);
        layoutLanguage = root.findViewById(R.id.layoutLanguage);
        layoutDarkmode = root.findViewById(R.id.layoutDarkmode);
        layoutFAQ = root.findViewById(R.id.layoutFAQ);
        layoutHelp = root.findViewById(R.id.layoutHelp);
        layoutReport = root.findViewById(R.id.layoutReport);
        layoutClearHistory = root.findViewById(R.id.layoutClearHistory);
        layoutClearRecent = root.findViewById(R.id.layoutClearRecent);
        layoutLogout = root.findViewById(R.id.layoutLogout);
        txtRateApp = root.findViewById(R.id.txtRateApp);
        txtLanguage = root.findViewById(R.id.txtLanguage);
        txtDarkMode = root.findViewById(R.id.txtDarkMode);
        txtPageFAQ = root.findViewById(R.id.txtPageFAQ);
        txtPageHelp = root.findViewById(R.id.txtPageHelp);
        txtReport = root.findViewById(R.id.txtReport);
        txtClearHistory = root.findViewById(R.id.txtClearHistory);
        txtClearRecent = root.findViewById(R.id.txtClearRecent);
        txtLogout = root.findViewById(R.id.txtLogout);
    }
}
