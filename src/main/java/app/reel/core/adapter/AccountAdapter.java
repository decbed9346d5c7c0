package app.reel.core.adapter;

import android.content.Context;

import java.util.List;

import app.common.core.adapter.GridAdapter;
import app.reel.core.model.AccountUser;

/** The saved accounts, by picture and user name. */
public class AccountAdapter extends GridAdapter {

    public AccountAdapter(Context context, List<AccountUser> accounts) {
        super(context, null);
        for (AccountUser account : accounts) {
            images.add(account.getProfileImage());
            titles.add(account.getUserName());
        }
    }
}
