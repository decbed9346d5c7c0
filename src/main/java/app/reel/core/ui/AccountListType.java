/*
 * Subclassing TypeToken keeps the generic argument ArrayList<AccountUser> at runtime; b holds that
 * Type, and LoginWebviewActivity passes b to Gson.fromJson when it reads MultiUserList.
 */
package app.reel.core.ui;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.reel.core.model.AccountUser;

/** The Gson type of the saved accounts list, MultiUserList (b). */
public class AccountListType extends TypeToken<ArrayList<AccountUser>> {
    public final Type b;

    public AccountListType(Object outer) {
        b = getType();
    }
}
