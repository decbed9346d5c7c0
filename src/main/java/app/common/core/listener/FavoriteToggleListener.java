package app.common.core.listener;

import app.common.core.model.user.UserItem;

/** A user row's star was tapped. */
public interface FavoriteToggleListener {
    void onFavoriteToggle(int position, UserItem item);
}
