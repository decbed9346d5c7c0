package app.common.core.listener;

import app.common.core.model.user.UserItem;

/** A user row was tapped. */
public interface ItemClickListener {
    void onItemClick(int position, UserItem item);
}
